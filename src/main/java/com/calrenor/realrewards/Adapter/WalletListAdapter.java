/*
 * Shows a list of OfferListModel entries as rows inflated from design_offers, each showing the
 * entry's amount text. The caller supplies the list and an OnTypeClickListener. Tapping either the
 * row container or its amount text hands that row's model back to the listener. The adapter reads
 * the list it was given directly, so the caller must notify it after changing that list.
 */
package com.calrenor.realrewards.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrenor.realrewards.Model.OfferListModel;
import com.calrenor.realrewards.R;

import java.util.ArrayList;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.MyviewHolder> {

    private Context mContext;
    private ArrayList<OfferListModel> model;
    private final OnTypeClickListener clicker;
    /**
     * Receives the model of the tapped row; the adapter itself keeps no selection state.
     */
    public interface OnTypeClickListener {
        void onItemClick(OfferListModel item);
    }

    public WalletListAdapter(Context mContext, ArrayList<OfferListModel> model,OnTypeClickListener click) {
        this.clicker = click;
        this.mContext = mContext;
        this.model = model;
        // model.size() is called here, so a null list fails at construction time.
        Log.e("sizeeisssss",String.valueOf(model.size()));

    }

    @Override
    public WalletListAdapter.MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_offers, parent, false);
        return new WalletListAdapter.MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(WalletListAdapter.MyviewHolder holder, int position) {
        Log.e("calling", position+"");
        holder.amount.setText(model.get(position).getAmount());
        // Both listeners capture the position from bind time, so a tap on either view reports the
        // same entry.
        holder.mainll.setOnClickListener(v -> clicker.onItemClick(model.get(position)));
        holder.amount.setOnClickListener(v -> clicker.onItemClick(model.get(position)));
    }

    @Override
    public int getItemCount() {
        Log.e("sizeeisssss",String.valueOf(model.size()));
        return  model.size();

    }


    /**
     * Caches the four views looked up in each design_offers row; bind fills amount and wires
     * clicks on amount and mainll.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView amount,description;
        ImageView add;
        LinearLayout mainll;

        public MyviewHolder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.amount);
            description = itemView.findViewById(R.id.description);
            add = itemView.findViewById(R.id.add);
            mainll = itemView.findViewById(R.id.mainll);
        }

    }

}
