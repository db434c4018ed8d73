/*
 * Shows one image from a URL in the binding's image view and passes taps on it to the host screen.
 * newInstance stores the URL in the argument bundle, onCreate reads it back, and onViewCreated
 * starts a Picasso load whose target hands the decoded bitmap to the view as an ImageSource. The
 * host activity is captured in onAttach, before the view exists, so it is known before any tap
 * arrives.
 */
package com.weltetra.pandafeed.ui.imagepreview.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.weltetra.pandafeed.binding.FragmentFullImageBinding;
import com.weltetra.pandafeed.ui.imagepreview.ImagePreviewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ImagePreviewFragment extends Fragment {

    private FragmentFullImageBinding binding;
    private String imageUrl;
    /**
     * Set only in onAttach, and only when the context is an AppCompatActivity; otherwise it stays
     * null and taps do nothing.
     */
    private AppCompatActivity activity;
    // Picasso holds its targets weakly, so the fragment keeps the one it loads into.
    private Target loadingListener;

    /**
     * Kept empty and public so the framework can recreate the fragment; the URL comes from the
     * arguments, not from constructor parameters.
     */
    public ImagePreviewFragment() {

    }

    /**
     * A null activity fails the instanceof test, so this never casts a missing host.
     */
    private void onImageClick(View v) {
        if (activity instanceof ImagePreviewActivity) {
            ((ImagePreviewActivity) activity).toggleControls();
        }
    }

    /**
     * Arguments survive fragment recreation, so the URL is still there after the host is rebuilt.
     */
    public static ImagePreviewFragment newInstance(String imageUrl) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image.url", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image.url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        binding = FragmentFullImageBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingListener = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Runs only on a successful load; failure and placeholder callbacks do nothing, so
                // a failed load leaves the view empty.
                binding.imageView.setImage(ImageSource.bitmap(bitmap));
            }

            @Override
            public void onBitmapFailed(Exception error, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

        // Picasso refuses an empty path; such a page stays blank and its save shows the error.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).into(loadingListener);
        }
        binding.imageView.setOnClickListener(v -> onImageClick(v));
    }
}
