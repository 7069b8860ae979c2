/*
 * Lists favorite contacts as rows with a round thumbnail, name and phone number, capped at three
 * rows, or six when expanded. Callers fill the list from getList and notify the adapter;
 * toggleExpanded flips the cap and rebinds. Each bind cancels the row's previous Glide request
 * before starting a new one, and it falls back to the name's first letter when no thumbnail loads.
 * Tapping a row opens the contact, the call icon opens the dialer and the SMS icon opens a
 * messaging app, and each tap is followed by the OnFavoriteActionListener callback.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrefen.openlauncher.model.ContactItem;
import com.bumptech.glide.Glide;
import com.launcher.launcher2022.R;

import app.ui.binding.SearchContactsItemBinding;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class FavoriteContactAdapter extends RecyclerView.Adapter {

    private ArrayList<ContactItem> contacts = new ArrayList<>();
    private OnFavoriteActionListener listener;
    private Context context;
    /**
     * Public; writing it directly does not rebind the rows.
     */
    public boolean expanded = false;

    public FavoriteContactAdapter(Context context) {
        this.context = context;
    }

    public boolean toggleExpanded() {
        this.expanded = !expanded;
        this.notifyDataSetChanged();
        return this.expanded;
    }

    public ArrayList<ContactItem> getList() {
        return contacts;
    }

    public void setListener(OnFavoriteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With 5 contacts this gives 3 rows collapsed and 5 expanded; with 8 contacts it gives 3
        // and 6.
        if (this.expanded) {
            return Math.min(contacts.size(), 6);
        } else {
            return Math.min(contacts.size(), 3);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder viewHolder = (ContactViewHolder) holder;
        ContactItem contact = contacts.get(position);

        // Holders are recycled, so clearing the target saved by the last bind stops an earlier
        // contact's image from arriving after this one's.
        Glide.with(context).clear(viewHolder.imageTarget);
        // Both the disk and memory caches are skipped, so every bind reloads the thumbnail; the
        // result is circle-cropped, and the placeholder shows while it loads.
        viewHolder.imageTarget = Glide.with(context).load(contact.getUriThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_person_white_48dp)).into(new com.bumptech.glide.request.target.CustomTarget() {
                    // Shows the loaded image and hides the letter view that an earlier failed load
                    // may have left visible.
                    public void showImage(Drawable drawable, com.bumptech.glide.request.transition.Transition imageTransition) {
                        viewHolder.binding.thumbnailIcon.setImageDrawable(drawable);
                        viewHolder.binding.thumbnailText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition imageTransition) {
                        showImage((Drawable) resource, imageTransition);
                    }

                    // Clearing at the start of a rebind lands here; the views stay as they are
                    // until the new request finishes.
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        super.onLoadFailed(drawable);
                        // On failure the icon is emptied and the letter view shown, so a name
                        // starting with "K" shows "K".
                        viewHolder.binding.thumbnailIcon.setImageDrawable(null);
                        viewHolder.binding.thumbnailText.setVisibility(View.VISIBLE);

                        // An empty or null name throws here, and the catch then leaves the letter
                        // view's text unchanged.
                        try {
                            viewHolder.binding.thumbnailText.setText(contact.getName().substring(0, 1));
                        } catch (Exception e1) {
                        }
                    }
                });

        viewHolder.binding.nameText.setText(contact.getName());
        viewHolder.binding.phoneNumberText.setText(contact.getPhoneNumber());

        // The divider is hidden on the last visible row, not the last contact: with 5 contacts
        // collapsed, row 2 has none. Toggling rebinds every row, so the dividers follow the cap.
        if (position == getItemCount() - 1) {
            viewHolder.binding.divider.setVisibility(View.GONE);
        } else {
            viewHolder.binding.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(SearchContactsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    class ContactViewHolder extends RecyclerView.ViewHolder {
        private SearchContactsItemBinding binding;
        /**
         * Holds the request target from the last bind so that the next bind on this holder can
         * cancel it.
         */
        private com.bumptech.glide.request.target.CustomTarget imageTarget;

        public ContactViewHolder(SearchContactsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check guards against the -1 position of a row being removed and
                    // against a list that shrank after binding.
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        Intent openContactIntent = new Intent(Intent.ACTION_VIEW, contacts.get(getBindingAdapterPosition()).getUriPerson());
                        // resolveActivity returns null when no installed app handles the intent,
                        // and starting it then would throw, so the launch is skipped.
                        if (openContactIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(openContactIntent);
                        }
                    }

                    // The listener runs after every tap, even when the position was invalid or no
                    // app was started.
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });


            binding.callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        // ACTION_DIAL only fills the number into a dialer; it does not place the
                        // call.
                        Intent openContactIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (openContactIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(openContactIntent);
                        }
                    }
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });


            binding.smsIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() >= 0 && contacts.size() > getBindingAdapterPosition()) {
                        // A view intent on an "sms" URI with the contact's number is handled by a
                        // messaging app.
                        Intent openContactIntent =
                                new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contacts.get(getBindingAdapterPosition()).getPhoneNumber(), null));
                        if (openContactIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(openContactIntent);
                        }
                    }
                    if (listener != null) {
                        listener.onContactClicked();
                    }
                }
            });


        }
    }
}
