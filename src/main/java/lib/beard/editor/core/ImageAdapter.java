/*
 * Binds a list of ImageItem to square ImageViews built in code. Each tap becomes a message for the
 * editor's handler, so the choice is applied through the handler's queue rather than inside the
 * click.
 */
package lib.beard.editor.core;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendador.photoeditor.beardmaker.MainActivity;
import com.rendador.photoeditor.beardmaker.SelectedImageActivity;

import java.util.List;

/**
 * Shows the sticker or frame images of a strip. A tap sends the tapped ImageItem to
 * SelectedImageActivity.handler, whose MessageCallback applies it.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public final List<ImageItem> items;

    public ImageAdapter(List<ImageItem> items) {
        this.items = items;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // The cell side and its padding both go through MainActivity.scale before they are used as
        // pixel sizes.
        int size = MainActivity.scale(120);
        image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        image.setPadding(MainActivity.scale(10), MainActivity.scale(10),
                MainActivity.scale(10), MainActivity.scale(10));
        return new ImageHolder(image);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final ImageItem item = this.items.get(position);
        holder.image.setImageResource(item.resId);
        // A new listener is set on every bind because holders are recycled. It captures the item
        // for this position, so a reused view never sends its old item.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message uses what 0 and carries the item as obj. MessageCallback casts
                // msg.obj to ImageItem, so obj must stay of that type.
                Message.obtain(SelectedImageActivity.handler, 0, item).sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
