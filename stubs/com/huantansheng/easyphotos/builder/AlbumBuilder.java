/* Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos:3.1.x): not served by the registry; only the members this project calls. Photos are picked through the system picker and camera. */
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Settings of one pick, then start(): the system picker (with the camera offered beside it when
 * asked and a file provider authority is set) runs from a small headless fragment. Picked
 * photos, at most count, are copied into the app's cache and handed to the callback; leaving
 * without a photo calls onCancel.
 */
public class AlbumBuilder {
    private final FragmentManager fragmentManager;
    private final boolean showCamera;
    private String authority;
    private int count = 1;

    public AlbumBuilder(FragmentManager fragmentManager, boolean showCamera) {
        this.fragmentManager = fragmentManager;
        this.showCamera = showCamera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.callback = callback;
        fragment.count = count;
        fragment.showCamera = showCamera;
        fragment.authority = authority;
        fragmentManager.beginTransaction().add(fragment, "easyphotos_pick").commitAllowingStateLoss();
    }

    /** Runs the pick and reports it. */
    public static class PickFragment extends Fragment {
        SelectCallback callback;
        int count;
        boolean showCamera;
        String authority;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // recreated after the process died: nobody is waiting for the result
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            Intent chooser = Intent.createChooser(pick, null);
            if (showCamera && authority != null) {
                cameraFile = newFile(requireContext());
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), authority, cameraFile))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
            startActivityForResult(chooser, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                try {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clip = data == null ? null : data.getClipData();
                    for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                    if (uris.isEmpty() && data != null && data.getData() != null) {
                        uris.add(data.getData());
                    }
                    for (int i = 0; i < uris.size() && photos.size() < count; i++) {
                        // Each picked item is copied into the cache, so a Photo's path names the
                        // copy while its uri stays the source; the library reports the photo's own
                        // media store path. A failed copy empties the list and ends in onCancel.
                        photos.add(photo(copy(uris.get(i)), uris.get(i)));
                    }
                    if (photos.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                        photos.add(photo(cameraFile, Uri.fromFile(cameraFile)));
                    }
                } catch (IOException e) {
                    photos.clear();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                // isOriginal is always false here; the library passes whether the user ticked its
                // original image option.
                callback.onResult(photos, false);
            }
        }

        private static File newFile(Context context) {
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        }

        private File copy(Uri uri) throws IOException {
            File file = newFile(requireContext());
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        }

        private Photo photo(File file, Uri uri) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            return new Photo(file.getName(), uri, file.getAbsolutePath(), options.outWidth, options.outHeight,
                    file.length(), options.outMimeType);
        }
    }
}
