/*
 * Binds an ArrayList of Model to rows inflated from recycler_view_row and passes taps back by
 * index. onCreateViewHolder inflates a row and hands its holder the click interface.
 * onBindViewHolder fills the row's text and image from the model at the bound position, and
 * getItemCount reads the same list, so the receiver of onItemClick can look the tapped item up in
 * its own list.
 */
package com.priletor.znakilearnmd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each sign's image and name in a recycler_view_row, and reports a tapped row's position to
 * the RecyclerViewInterface.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private final RecyclerViewInterface recyclerViewInterface;
    Context context;
    ArrayList<Model> models;

    public RecyclerViewAdapter(Context context, ArrayList<Model> models,
                               RecyclerViewInterface recyclerViewInterface) {
        this.context = context;
        this.models = models;
        this.recyclerViewInterface = recyclerViewInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_row, parent, false);
        return new MyViewHolder(view, recyclerViewInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textView.setText(models.get(position).getName());
        holder.imageView.setImageResource(models.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public MyViewHolder(@NonNull View itemView, RecyclerViewInterface recyclerViewInterface) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(v -> {
                // The position is read when the tap happens, not stored at bind time, so a
                // recycled holder reports the row it now shows. NO_POSITION comes while the item
                // is removed or a layout is pending, and such taps are dropped.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    recyclerViewInterface.onItemClick(position);
                }
            });
        }
    }
}
