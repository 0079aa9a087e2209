/*
 * A linked list of files that also holds a reference to the attestation activity it belongs to.
 */
package com.zendatix.chehei.activity;

import java.io.File;
import java.util.LinkedList;

class AttestationFileList extends LinkedList<File> {
    final DevicSIMAttestationActivity activity;

    AttestationFileList(DevicSIMAttestationActivity activity) {
        this.activity = activity;
    }
}
