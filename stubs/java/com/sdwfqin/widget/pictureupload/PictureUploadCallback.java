/* Small working version of sdwfqin's PictureUploadCallback for this build: what a PictureUploadView reports.
   onAddPic gets the number of pictures held and the list as shown, i.e. the pictures followed by one null entry
   for the "add" tile (so pictures.size() - 1 pictures are held). */
package com.sdwfqin.widget.pictureupload;

import java.util.List;

public interface PictureUploadCallback<T extends PictureUpModel> {

    /** The "add" tile was tapped. */
    void onAddPic(int currentSize, List<T> pictures);

    /** The picture at pos was removed by its delete mark; pictureList is what is held now. */
    void remove(int pos, List<T> pictureList);

    /** The picture at pos was tapped. */
    void click(int pos, T model, List<T> pictureList);
}
