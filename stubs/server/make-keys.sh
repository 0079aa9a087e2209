#!/bin/sh
# Makes what points the app's hosts at the backend stand-in: a hosts file (every host in hosts.txt at
# $2) and a self-signed key pair whose certificate names them all, with a trust store that holds it.
# Usage: make-keys.sh <output dir> <ip>
set -e
out=$1; ip=$2; here=$(dirname "$0")
mkdir -p "$out"
sed "s/^/$ip /" "$here/hosts.txt" > "$out/hosts"
[ -f "$out/server.p12" ] && [ -f "$out/trust.p12" ] && exit 0
rm -f "$out/server.p12" "$out/trust.p12" "$out/server.cer"
san=$(sed 's/^/dns:/' "$here/hosts.txt" | paste -sd, -)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub.example \
    -ext "SAN=$san" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer"
keytool -importcert -noprompt -alias stub -file "$out/server.cer" -keystore "$out/trust.p12" \
    -storetype PKCS12 -storepass changeit
