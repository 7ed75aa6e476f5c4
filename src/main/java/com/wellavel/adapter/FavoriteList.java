/*
 * Value object for one saved favorite message: its id, category name, message text and color
 * string, each with a getter and a setter. FavoriteList_Adapter reads the category and the message
 * for display.
 */
package com.wellavel.adapter;

public class FavoriteList {

    public FavoriteList(String m_Id, String m_Category, String m_Message, String m_Color) {
        this.m_Id = m_Id;
        this.m_Category = m_Category;
        this.m_Message = m_Message;
        this.m_Color = m_Color;
    }

    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String m_Id;
    String m_Category;
    String m_Message;
    String m_Color;

    public String getM_Color() {
        return m_Color;
    }

    public void setM_Color(String m_Color) {
        this.m_Color = m_Color;
    }

    public String getM_Category() {
        return m_Category;
    }

    public void setM_Category(String m_Category) {
        this.m_Category = m_Category;
    }

    public String getM_Message() {
        return m_Message;
    }

    public void setM_Message(String m_Message) {
        this.m_Message = m_Message;
    }

    public String getM_Id() {
        return m_Id;
    }

    public void setM_Id(String m_Id) {
        this.m_Id = m_Id;
    }
}
