/*
 * Settings screen. onCreate reads the stored user id and avatar path, binds the rows and measures
 * the image cache folder, and onResume rereads the user and shows the avatar. The profile, privacy
 * and authorization-list rows need a non-zero stored uid and otherwise send the user to UserLogin
 * with a toast. Clearing the cache deletes the folder chosen in calculateCache and relies on the
 * size text it wrote.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.CacheUtils;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.R;
import com.zendevik.weigets.CircleImageView;

import java.io.File;

/**
 * 设置
 */
public class UserSettings extends BaseActivity implements OnClickListener{
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_user_info:     //个人资料
			// A uid of 0 is treated as not logged in, and the same check guards the privacy and
			// authorization rows.
			if(userId == 0){
				Toast.makeText(UserSettings.this, 
						R.string.main_tip_for_login, Toast.LENGTH_SHORT).show();
				startActivity(new Intent(UserSettings.this, UserLogin.class));
			}else{
				startActivity(new Intent(this, UserInformation.class));
			}
			break;

		case R.id.rl_user_privacy:   //隐私
			if(userId == 0){
				Toast.makeText(UserSettings.this, 
						R.string.main_tip_for_login, Toast.LENGTH_SHORT).show();
				startActivity(new Intent(UserSettings.this, UserLogin.class));
			}else{
				startActivity(new Intent(this, UserPrivacy.class));
			}
			break;

		case R.id.rl_clear_cache:    //清除缓存
			// The check reads the displayed text, not the folder, so it depends on calculateCache
			// writing "0.0KB" for an empty folder. If no size was ever written, the layout's own
			// text decides.
			if("0.0KB".equals(cacheSizeView.getText().toString().trim())){
				Toast.makeText(this, "很干净，不用清理", Toast.LENGTH_SHORT).show();
			}else{
				if(cacheDir != null){
					// The label is set to "0.0KB" without measuring again, so a second tap reports
					// nothing to clean.
					CacheUtils.deleteRecursively(cacheDir);
					Toast.makeText(this, "清除了缓存", Toast.LENGTH_SHORT).show();
					cacheSize = "0.0KB";
					cacheSizeView.setText("" + cacheSize);
				}
			}
			break;
			
		case R.id.rl_about_software:   //关于软件
			startActivity(new Intent(this, AboutSoftware.class));
			break;

		case R.id.rl_oauth_list:      //授权列表
			if(userId == 0){
				Toast.makeText(UserSettings.this, 
						R.string.main_tip_for_login, Toast.LENGTH_SHORT).show();
				startActivity(new Intent(UserSettings.this, UserLogin.class));
			}else{
				startActivity(new Intent(this, LoginList.class));
			}
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * 计算缓存大小
	 */
	private void calculateCache(){
        // The cache folder is AppConfig.imageDir, the same folder that the avatar BitmapUtils in
        // onResume uses.
        String path = AppConfig.imageDir;
        cacheDir = new File(path);

        // Creating a missing folder lets the size be measured on an empty folder.
        if (!cacheDir.exists()) {
        	 cacheDir.mkdirs();
        }
        
        try {
        	cacheSize = CacheUtils.formatFileSize(CacheUtils.getFolderSize(cacheDir));
        	// A formatted value of ".00B" is rewritten to "0.0KB", the exact text that onClick
        	// compares against.
        	if(".00B".equals(cacheSize)){
        		cacheSize = "0.0KB";
        	}
        	cacheSizeView.setText("" + cacheSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initViews(){
		cacheSizeView = (TextView)findViewById(R.id.cache_size);
		versionView = (TextView)findViewById(R.id.version_code);
		// The version label is a fixed string and is not read from the package.
		versionView.setText("1.0");
		
		avatarView = (CircleImageView)findViewById(R.id.avatar_view);
		this.findViewById(R.id.rl_system_notice).setOnClickListener(this);
		this.findViewById(R.id.rl_user_info).setOnClickListener(this);
		this.findViewById(R.id.rl_user_privacy).setOnClickListener(this);
		this.findViewById(R.id.rl_clear_cache).setOnClickListener(this);
		this.findViewById(R.id.rl_about_software).setOnClickListener(this);
		this.findViewById(R.id.rl_oauth_list).setOnClickListener(this);
	}
	
	private TextView cacheSizeView, versionView;
	private String cacheSize;
	private File cacheDir;
	private CircleImageView avatarView;
	private long userId;
	private String avatarPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_settings, R.string.user_settings);
		// userId and avatarPath are read here and again in onResume, which runs after this on
		// every start.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		avatarPath = SharedPrefsUtil.getString(this, "user", "picPath");
		
		initViews();
		// Runs only here, so the shown size is not refreshed when the user returns to the screen.
		// initViews must come first because it binds cacheSizeView.
		calculateCache();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rereading on each resume picks up a login or logout done in another screen, such as
		// UserLogin started from this one.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		avatarPath = SharedPrefsUtil.getString(this, "user", "picPath");
		BitmapUtils bitmapUtils = new BitmapUtils(this, AppConfig.imageDir);

		// A logged-in user with no stored path keeps the current image, and a logged-out user gets
		// display called with an empty address.
		if (userId != 0) {
			if (avatarPath != null && !"".equals(avatarPath)) {
				bitmapUtils.display(avatarView, avatarPath);
			}
		} else {
			bitmapUtils.display(avatarView, "");
		}
	}
}
