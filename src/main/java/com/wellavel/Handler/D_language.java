package com.wellavel.Handler;

/**
 * Language record, as stored under the language node and in the local language table. The field
 * names are the property names on the server.
 */
public class D_language {
    private String l_id;
    private String l_name;
    private String l_code;
    private String l_item;

    public D_language() {
    }

    public D_language(String l_id, String l_name, String l_code, String l_item) {
        this.l_id = l_id;
        this.l_name = l_name;
        this.l_code = l_code;
        this.l_item = l_item;
    }

    public String getL_id() {
        return l_id;
    }

    public String getL_name() {
        return l_name;
    }

    public String getL_code() {
        return l_code;
    }

    public String getL_item() {
        return l_item;
    }
}
