package com.wellavel.tools;

/**
 * A favourite message: the message id, the category name, the text and a colour.
 */
public class Contact {
    private int c_id;
    private String name;
    private String c_message;
    private String color;

    public Contact(int c_id, String name, String c_message, String color) {
        this.c_id = c_id;
        this.name = name;
        this.c_message = c_message;
        this.color = color;
    }

    public int getC_id() {
        return c_id;
    }

    public String getName() {
        return name;
    }

    public String getC_message() {
        return c_message;
    }

    String getColor() {
        return color;
    }
}
