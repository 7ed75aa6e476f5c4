package com.wellavel.SMS;

import com.wellavel.Handler.D_message;

import java.util.List;

/**
 * The message list that Gson reads for the upload: {"items": [{"m_id": ..., ...}, ...]}.
 */
public class GT_SMS_Message_Array {
    public List<D_message> items;
}
