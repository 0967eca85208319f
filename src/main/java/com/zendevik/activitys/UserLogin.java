/*
 * Login screen offering four third-party logins. Each button sets loginType (0 Alibaba, 1 Weibo, 2
 * QQ, 3 WeChat) and starts that provider's flow, with results handed to callback and listener
 * objects built around this activity. The package-visible fields thirdPartyId, nickName, gender,
 * iconUrl, weiboToken and currentUser are what registerNewUser, startWeiboLogin and
 * saveUserAndFinish read. The WeChat broadcast receiver lives from onCreate to onDestroy. The QQ
 * objects are created in onStart, so QQ clicks depend on onStart having run.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.Tencent;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.R;
import com.zendevik.gouchao.weibo.WeiboTokenHelper;
import com.zendevik.gouchao.weibo.WeiboUserInfoService;
import com.zendevik.gouchao.wxapi.WxCallback;
import com.zendevik.gouchao.wxapi.WxLoginHelper;
import com.zendevik.net.RequestMyStyle;
import com.zendevik.net.RequestRegisterUser;

/**
 * 用户登录
 *
 */
public class UserLogin extends Activity implements OnClickListener{
	private TextView companyText;
	/**
	 * Sent with the registration request, so a button click must set it before registerNewUser
	 * runs.
	 */
	private int loginType;
	private WxLoginReceiver loginReceiver;
	/**
	 * Boxed so it can be null, and the Alibaba path clears it to null before login.
	 */
	Integer gender;
	Oauth2AccessToken weiboToken;    //新浪微博授权信息
	private WeiboUserInfoService weiboUserInfoService;
	/**
	 * Copied into the static qqAppId on every onStart, before the QQ objects are created.
	 */
	private final String qqAppKey = "YOUR_QQ_APP_ID";    		//QQ登录app_key
	public static String qqAppId;
	/**
	 * Static, so the instance made in the latest onStart is shared by every UserLogin instance.
	 */
	public static QQAuth qqAuth;
	private Tencent tencent;     //QQ登录类
	private UserInfo qqUserInfo;   //QQ登录用户信息
	/**
	 * For QQ this is "QQ_" followed by the open id, set in loadQqUserInfo. It is the account key
	 * sent on registration.
	 */
	String thirdPartyId;   //第三方账号唯一标识
	String nickName;
	String iconUrl;
	/**
	 * Created empty with the activity. saveUserAndFinish unboxes several of its getters, so it
	 * must be filled before that call.
	 */
	GcUser currentUser = new GcUser();
	WxCallback wxLoginCallback = new WxLoginCallback(UserLogin.this);
	private AuthInfo weiboAuthInfo;    // 微博认证信息
	private SsoHandler ssoHandler;      //微博认证授权
	private RequestListener weiboRequestListener = new SinaLoginListener(UserLogin.this);
	
	private void initViews(){
		companyText = (TextView)findViewById(R.id.company);
		companyText.setText("@示例科技");
		this.findViewById(R.id.login_ali).setOnClickListener(this);
		this.findViewById(R.id.login_qq).setOnClickListener(this);
		this.findViewById(R.id.login_weibo).setOnClickListener(this);
		this.findViewById(R.id.login_wechat).setOnClickListener(this);
		// The receiver is registered before the Weibo objects are built, so it is active from
		// onCreate until onDestroy.
		registerLoginReceiver();
		weiboAuthInfo = new AuthInfo(UserLogin.this, "YOUR_WEIBO_APP_KEY",
				"http://www.shop.example", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler(UserLogin.this, weiboAuthInfo);
		// Reads any stored Weibo token, whose uid startWeiboLogin needs.
		weiboToken = WeiboTokenHelper.readToken(UserLogin.this);
	}
	/**
	 * 保存用户信息并关闭登录界面
	 */
	private void saveUserAndFinish(Class<?> actclass){
		// Writes the user's fields to the "user" preferences file under fixed keys that other
		// screens read back, such as "uid" and "picPath" in UserSettings. introduce is written
		// twice, under "introduce" and "uintroduce", and nGrade is narrowed with shortValue before
		// it is stored as an int.
		SharedPrefsUtil.putLong(this, "user", "uid", currentUser.getId());
		SharedPrefsUtil.putInt(this, "user", "nType", currentUser.getnType().intValue());
		SharedPrefsUtil.putString(this, "user", "usrName", currentUser.getUsrName());
		SharedPrefsUtil.putString(this, "user", "nickName", currentUser.getNickName());
		SharedPrefsUtil.putInt(this, "user", "gender", currentUser.getGender().intValue());
		SharedPrefsUtil.putString(this, "user", "picPath", currentUser.getPicPath());
		SharedPrefsUtil.putString(this, "user", "introduce", currentUser.getIntroduce());
		SharedPrefsUtil.putFloat(this, "user", "balance", currentUser.getBalance());
		SharedPrefsUtil.putFloat(this, "user", "chaoBean", currentUser.getChaoBean().floatValue());
		SharedPrefsUtil.putString(this, "user", "moneypsw", currentUser.getMoneyPwd());
		SharedPrefsUtil.putString(this, "user", "uintroduce", currentUser.getIntroduce());
		SharedPrefsUtil.putInt(this, "user", "ulikes", currentUser.getLikeCount().intValue());
		SharedPrefsUtil.putInt(this, "user", "ufeels", currentUser.getFeelCount().intValue());
		SharedPrefsUtil.putInt(this, "user", "ugrade", currentUser.getnGrade().shortValue());
		
		// finish runs only after all the writes, so a screen resumed next sees the new user id.
		this.finish();    //完成登录并关闭登录界面
	}
	
	/**
	 * 获取用户喜好
	 * @param uid
	 */
	void loadMyStyle(Long uid){
		// StyleLoadListener receives this activity together with the response for the given uid.
		new RequestMyStyle(UserLogin.this, uid).sendRequst(new StyleLoadListener(this));
	}
	
	/**
	 * 根据登录返回结果做处理
	 * @param rtCode
	 */
	void handleLoginResult(String rtCode){
		// Only "0000" saves the user and closes the screen. "0025" and "0033" show their resource
		// messages and keep the screen open. Any other code, including null, does nothing, because
		// equals is called on the literal.
		if("0000".equals(rtCode)){
			Toast.makeText(UserLogin.this, 
					getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
			saveUserAndFinish(MainMenu.class);
		}else if("0025".equals(rtCode)){
			Toast.makeText(UserLogin.this, 
					getResources().getString(R.string.register_tip_1), Toast.LENGTH_SHORT).show();	
		}else if("0033".equals(rtCode)){
			Toast.makeText(UserLogin.this, 
					getResources().getString(R.string.login_psw_error), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * 初始化微信登录组件接口
	 */
	private void initWxLogin(){
		// Registration with the WeChat helper runs again on every WeChat click, using the
		// application context.
		WxLoginHelper.register(getApplicationContext());
		WxLoginHelper.init(getApplicationContext());
	}
	
	/**
	 * 注册微信授权通知广播
	 */
	private void registerLoginReceiver(){
		// Unregistering any earlier receiver first keeps at most one registered, so a success
		// broadcast is not handled twice.
		if(loginReceiver != null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
			loginReceiver = null;
		}
		loginReceiver = new WxLoginReceiver(this);
		// The receiver hears only local broadcasts with this exact action string.
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter("ACTION_WX_LOGIN_SUCEESS"));
	}
	
	final void registerNewUser(){
		// The "loginFirst" flag is stored before the request goes out, so it is set even if
		// registration fails.
		SharedPrefsUtil.putString(UserLogin.this, "loginFirst", "flage", "true");  //第一次登陆
		// Uses loginType and the profile fields as they stand now, and gender may be null.
		RequestRegisterUser requestUser = new RequestRegisterUser(UserLogin.this, loginType, thirdPartyId, 
				nickName, gender, iconUrl);
		requestUser.postRequst(new GcUserLoadListener(UserLogin.this));
	}
	
	/**
	 * 新浪微博用户登录
	 */
	final void startWeiboLogin(){
		//获取用户信息
		weiboUserInfoService = new WeiboUserInfoService(UserLogin.this, "YOUR_WEIBO_APP_KEY", weiboToken);
		// weiboToken must be non-null and its uid numeric, otherwise this throws before any
		// request is made.
		long uId = Long.parseLong(weiboToken.getUid());
		weiboUserInfoService.loadUserInfo(uId, weiboRequestListener);
	}
	
	/**
	 * 初始化界面元素
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		if(loginReceiver != null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
			loginReceiver = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both forwards are needed, because the Weibo SSO handler and the Alibaba callback context
		// only get the result of their login screens through this method.
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The QQ objects are rebuilt on every start, not in onCreate.
		Context context = this.getApplicationContext();
		qqAppId = qqAppKey;
		qqAuth = QQAuth.createInstance(qqAppId, context);
		tencent = Tencent.createInstance(qqAppId, this);
	}
	
	/**
	 * QQ登录处理
	 */
	private void toggleQqLogin(){
		// Relies on qqAuth from onStart. An invalid session starts a QQ login with scope "all",
		// and a valid one goes straight to fetching the profile.
		if(!qqAuth.isSessionValid()){     //还未登录
			QqLoginSuccessCallback qqLoginCallback = new QqLoginSuccessCallback(UserLogin.this);
			qqAuth.login(UserLogin.this, "all", qqLoginCallback);
		}else{
			loadQqUserInfo();    //获取用户信息
		}
	}
	
	final void loadQqUserInfo(){
		// Does nothing without a valid session. Otherwise thirdPartyId is set before the
		// asynchronous profile request starts.
		if(null != qqAuth && qqAuth.isSessionValid()){     //已经登录了
			QqLoginListener qqLoginListener = new QqLoginListener(UserLogin.this); 
			qqUserInfo = new UserInfo(UserLogin.this, qqAuth.getQQToken());
			thirdPartyId = "QQ_" + qqAuth.getQQToken().getOpenId();
			qqUserInfo.getUserInfo(qqLoginListener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_ali:    //阿里百川账号登录
			loginType = 0;
			// The Alibaba path resets gender to null, while the other paths leave it as it is.
			gender = null;
			LoginService service = AlibabaSDK.getService(LoginService.class);
			service.showLogin(UserLogin.this, new AliLoginCallback(UserLogin.this));         //显示登录页面
			break;

		case R.id.login_qq:    //QQ账号授权登录
			loginType = 2;
			toggleQqLogin();
			break;
		
		case R.id.login_weibo:     //新浪微博账号登录
			loginType = 1;
			// Without an SSO handler the Weibo click only prints to standard output.
			if(ssoHandler == null){
				System.out.println("error:---");
			}else{
				ssoHandler.authorize(new WeiboAuthCallback(UserLogin.this));
			}
			break;
			
		case R.id.login_wechat:     //微信登录
			loginType = 3;
			// No WeChat callback is passed here. The only WeChat hook in this class is the local
			// broadcast receiver registered in initViews.
			initWxLogin();
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * The field initializer runs during construction, before onCreate, and hands this activity to
	 * the handler.
	 */
	Handler handler = new QqLoginHandler(UserLogin.this);
}
