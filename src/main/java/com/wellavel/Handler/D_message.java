package com.wellavel.Handler;

/**
 * Message record, as stored under the message node and in the local message table. The field
 * names are the property names on the server; m_id is read directly by the upload code.
 */
public class D_message {
    public String m_id;
    public String m_message;
    public String c_id;
    public String l_code;

    public D_message() {
    }

    public D_message(String m_id, String m_message, String c_id, String l_code) {
        this.m_id = m_id;
        this.m_message = m_message;
        this.c_id = c_id;
        this.l_code = l_code;
    }

    public String getM_id() {
        return m_id;
    }

    public String getM_message() {
        return m_message;
    }

    public String getC_id() {
        return c_id;
    }

    public String getL_code() {
        return l_code;
    }
}
