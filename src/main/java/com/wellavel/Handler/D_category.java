package com.wellavel.Handler;

/**
 * Category record, as stored under the category node and in the local category table. The field
 * names are the property names on the server.
 */
public class D_category {
    private String c_id;
    private String c_name;
    private String c_item;
    private String c_image;

    public D_category() {
    }

    public D_category(String c_id, String c_name, String c_item, String c_image) {
        this.c_id = c_id;
        this.c_name = c_name;
        this.c_item = c_item;
        this.c_image = c_image;
    }

    public String getC_id() {
        return c_id;
    }

    public String getC_name() {
        return c_name;
    }

    public String getC_item() {
        return c_item;
    }

    public String getC_image() {
        return c_image;
    }
}
