/*
 * Shows AddressDatas entries in address_list_cell rows, reusing each row's views through an
 * ItemViewHolder kept in its tag. Every bind fills name, phone and address, shows the default
 * marker only for the default address, and hides the delete icon in manage mode. The icon's click
 * goes to a ModifyAddressClickListener for that row's address and id.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.AddressDatas;

import java.util.ArrayList;

/**
 * 类说明：地址列表的adapter
 * 
 */
public class AddressListAdapter extends BaseAdapter{
    Context context;
    private boolean isManage = false; //是否是管理地址
    private ArrayList<AddressDatas> addresses = null;
    
    public AddressListAdapter(Context context, ArrayList<AddressDatas> addresses,boolean isManage){
   	 this.context = context;
   	 // The caller's list is kept by reference, so changes to it show after notifyDataSetChanged.
   	 this.addresses = addresses;
   	 this.isManage = isManage;
    }
   

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	     LayoutInflater viewInflater = LayoutInflater.from(context);
	     ItemViewHolder item = null;
	     // Views are looked up only when a row is first inflated; recycled rows take them from the
	     // tag.
	     if(convertView == null){
	    	 convertView = viewInflater.inflate(R.layout.address_list_cell,null);
	    	 item = new ItemViewHolder();
	    	 item.titleView = (TextView)convertView.findViewById(R.id.addressRecipientName);//收件人
	    	 item.subtitleView = (TextView)convertView.findViewById(R.id.addressPhone);       //电话
	    	 item.countView = (TextView)convertView.findViewById(R.id.isDefault);   //是否默认
	    	 item.timeView = (TextView)convertView.findViewById(R.id.annotherAddress);    //地址
	    	 item.avatar = (ImageView)convertView.findViewById(R.id.addressDelete);          //删除
	    	 
	    	 convertView.setTag(item);
	     }else{
	    	 item = (ItemViewHolder) convertView.getTag();
	     }
	     
	     AddressDatas address = addresses.get(position);
	     final long id = address.getId();
	     item.titleView.setText(address.getUsrName());
	     item.subtitleView.setText(address.getPhone());
	     item.timeView.setText(address.getAddressS());
	     // Visibility is set both ways on each bind because a recycled row may carry another
	     // address's state.
	     if(address.getbMoren()){//默认的地址
	    	 item.countView.setVisibility(View.VISIBLE);
	     }else{
	    	 item.countView.setVisibility(View.GONE);
	     }
	     if(isManage){
	    	 item.avatar.setVisibility(View.GONE);
	     }else{
	    	 item.avatar.setVisibility(View.VISIBLE);
	     }
	     // A new listener is set on every bind so a recycled row never acts on the address it
	     // showed before.
	     item.avatar.setOnClickListener(new ModifyAddressClickListener(this, address,id));
       
        return convertView;
	}
	
	
	
	

}
