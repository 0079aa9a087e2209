/*
 * Wraps whatever converter Retrofit would otherwise use so that zero-length bodies skip parsing.
 * It must be registered before Gson, because Retrofit asks converter factories in order.
 */
package com.zendatix.chehei.net;

import android.support.annotation.Nullable;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class NullOnEmptyConverterFactory extends Converter.Factory{
    @Override
    @Nullable
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Looks up the converter Retrofit would use without this factory, passing this factory so
        // the lookup does not return it again.
        final Converter nextResponseBodyConverter = retrofit.nextResponseBodyConverter(this, type, annotations);

        // an empty body yields null instead of being handed to the next converter
        return (Converter<ResponseBody, Object>) _responseBody -> {
            // OkHttp reports -1 when the length is unknown, for example on a chunked reply, so
            // only a body declared as exactly 0 bytes is caught here.
            if (_responseBody.contentLength() == 0) {
                return null;
            }

            return nextResponseBodyConverter.convert(_responseBody);
        };
    }
}
