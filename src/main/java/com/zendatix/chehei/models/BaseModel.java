/*
 * Base for models kept as JSON in a file named by mFilename: save serializes the whole object with
 * Gson and writes it, load reads the text back and parses it, and delete removes the file. Every
 * operation does nothing until setFilename has given a non-null name.
 */
package com.zendatix.chehei.models;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.FileStore;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class BaseModel {
    private String mFilename;

    public void delete() {
        if (mFilename != null) {
            FileStore.delete(mFilename, SDApplication.getAppContext());
        }
    }

    public String getFilename() {
        return mFilename;
    }

    public void load() {
        if (mFilename != null) {
            Object data = FileStore.read(mFilename, SDApplication.getAppContext());
            Gson gson = new Gson();
            if (data != null) {
                try {
                    // Parsing with getClass() makes Gson build the runtime subclass, so an
                    // override of parseLoadedObject receives an instance of its own type.
                    parseLoadedObject(gson.fromJson((String) data, getClass()));
                } catch (JsonSyntaxException ex) {
                    // in case of parse error, remove the corrupted data
                    delete();
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * Empty hook; a subclass overrides it to copy fields from the parsed copy into this live
     * instance.
     */
    public void parseLoadedObject(BaseModel source) {
    }

    /**
     * Persists this model as JSON to its file.
     */
    public void save() {
        if (mFilename != null) {
            String json = new Gson().toJson(this);
            FileStore.write(json, mFilename, SDApplication.getAppContext());
        }
    }

    public void setFilename(String filename) {
        mFilename = filename;
    }

}
