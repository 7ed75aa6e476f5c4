package com.wellavel.SMS;

import com.wellavel.Handler.D_category;

/**
 * Category as uploaded to the server: the same properties that backgroundservice reads back as
 * D_category.
 */
public class GS_SMS_Category extends D_category {
    public GS_SMS_Category(String c_id, String c_name, String c_item, String c_image) {
        super(c_id, c_name, c_item, c_image);
    }
}
