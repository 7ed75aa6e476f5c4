/*
 * Value object for one message in a category: its id, text and a color string that
 * MessageList_Adapter passes to Color.parseColor. The constructor takes the id before the message.
 */
package com.wellavel.adapter;

public class MessageList {
    String m_Message;
    String m_Id;

    public MessageList(String m_Id,String m_Message, String m_color) {
        this.m_Message = m_Message;
        this.m_Id = m_Id;
        this.m_color = m_color;
    }

    String m_color;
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

    public String getM_color() {
        return m_color;
    }

    public void setM_color(String m_color) {
        this.m_color = m_color;
    }
}
