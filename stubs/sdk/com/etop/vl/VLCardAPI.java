package com.etop.vl;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the recognition kernel of the ETOP driving-licence (行驶证) SDK, a native library no
 * registry serves. It has no OCR engine: it reads a photo that carries the licence as UTF-8 text,
 * one field a line in the kernel's result order (0 号牌号码, 1 车辆类型, 2 所有人, 3 住址, 4 使用性质,
 * 5 品牌型号, 6 车辆识别代号, 7 发动机号码, 8 注册日期, 9 发证日期); any other photo is unreadable, as a
 * blurred one is to the real kernel.
 */
public class VLCardAPI {

    private boolean loaded;
    private String[] fields = new String[0];

    /** Loads the kernel; 0 is success. */
    public int VLKernalInit(Context context) {
        loaded = context != null;
        return loaded ? 0 : 1;
    }

    public void VLKernalUnInit() {
        loaded = false;
        fields = new String[0];
    }

    /** Recognises the photo's first length bytes: 0 when the licence was read, else an error code. */
    public int VLRecognizePhoto(byte[] photo, int length) {
        if (!loaded) {
            return 1;
        }
        String text;
        try {
            text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(photo, 0, length)).toString();
        } catch (CharacterCodingException e) {
            return 2;
        }
        String[] lines = text.split("\r?\n");
        if (lines.length < 9 || lines[0].trim().isEmpty()) {
            return 2;
        }
        fields = lines;
        return 0;
    }

    /** A field of the last licence read, by index; empty when absent. */
    public String VLGetResult(int index) {
        return index < fields.length ? fields[index].trim() : "";
    }
}
