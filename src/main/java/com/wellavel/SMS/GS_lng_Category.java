package com.wellavel.SMS;

import com.wellavel.Handler.D_language;

/**
 * Language as uploaded to the server: the same properties that backgroundservice reads back as
 * D_language.
 */
public class GS_lng_Category extends D_language {
    public GS_lng_Category(String l_id, String l_name, String l_code, String l_item) {
        super(l_id, l_name, l_code, l_item);
    }
}
