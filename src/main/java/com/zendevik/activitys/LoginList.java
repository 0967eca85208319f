/*
 * Screen with a list view and a log-out button; logging out wipes the stored user data, marks the
 * "outFirst" flag and sends the user to UserLogin.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;

public class LoginList extends BaseActivity implements View.OnClickListener {
	
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_loginlist,R.string.login_list);
		initViews();
	}

	
	private void initViews() {
		listView = (ListView) findViewById(R.id.llst);
		findViewById(R.id.exit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.exit: 
				// Clears the whole "user" file, so uid, nickName and the other values read by
				// other screens are gone after this.
				SharedPrefsUtil.clearPreferences(this, "user");
				SharedPrefsUtil.putString(this, "outFirst", "flage", "true");
			    Toast.makeText(this, "您已退出登录", Toast.LENGTH_SHORT).show();
			    startActivity(new Intent(this,UserLogin.class));
				break;
		}
	}

}
