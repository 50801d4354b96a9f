// Stand-in for kbeanie multipicker's ImagePickerCallback (obfuscated name api.a.b): the picker
// reports the chosen images, or an error message.
package com.kbeanie.multipicker.api.a;

import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.List;

public interface b {
    // onImagesChosen
    void a(List<ChosenImage> images);

    // onError
    void a(String message);
}
