/*
 * Tile for one media attachment: bind fills a thumbnail, a video marker and the file name from a
 * MediaItem, and the action button reports taps to an optional FileListener. Thumbnails come from
 * Picasso for remote items and local image files, and from ThumbnailUtils for local videos. Any
 * exception thrown while loading is sent to Crashlytics and binding still goes on.
 */
package pl.com.ralmetra.centauros.premiereProgram.views;

import databinding.FileInfoBinding;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;

import media.MediaItem;

import pl.com.ralmetra.centauros.basic.utils.ImageUrls;

public class FileInfoView extends LinearLayout {

    private FileInfoBinding binding;
    private FileListener listener;

    public interface FileListener {
        void onFileClicked();
    }

    public FileInfoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        binding = FileInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    // Click listeners
    private void onFileClick(View view){
        notifyListener();
    }

    // Listeners
    public void notifyListener() {
        if(listener != null) {
            listener.onFileClicked();
        }
    }

    public void bind(MediaItem mediaItem, Context context){

        // 501: image, 502: video
        if(mediaItem.getType() == 502) binding.videoIndicator.setVisibility(VISIBLE);

        try{
            // Type codes other than 501 and 502 match no case and leave the thumbnail untouched.
            switch (mediaItem.getType()){
                case 502:{
                    // Remote videos are loaded from their path as is, while remote images go
                    // through ImageUrls.resolve first. A local video gets a micro-kind frame built
                    // by a synchronous call on the calling thread.
                    if (mediaItem.isRemote()) Picasso.get().load(mediaItem.getPath()).fit().centerCrop().into(binding.thumbnailImage);
                    else binding.thumbnailImage.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mediaItem.getPath(), MediaStore.Video.Thumbnails.MICRO_KIND));
                    break;
                }
                case 501:{
                    if(mediaItem.isRemote()){
                        Picasso.get().load(ImageUrls.resolve(mediaItem.getPath())).fit().centerCrop().into(binding.thumbnailImage);
                    } else{
                        Picasso.get().load(new File(mediaItem.getPath())).fit().centerCrop().into(binding.thumbnailImage);
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        // Name and click handler are set after the try block, so a failed thumbnail does not leave
        // them unset.
        binding.fileNameText.setText(mediaItem.getName());

        binding.actionButton.setOnClickListener(this::onFileClick);

    }

    public void setFileInfoViewListener(FileListener listener){
        this.listener = listener;
    }

}
