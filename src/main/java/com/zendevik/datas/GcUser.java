/*
 * Holds one user's profile and account values: display name, nickname, device ID and platform,
 * gender, introduction, balance and chaoBean amount, like and feel counts, avatar URL, grade,
 * identity type, and creation and update times. It is a serializable bean with no logic. The full
 * constructor fills every field declared here, and each getter and setter passes its value through
 * unchanged.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * Description: 用户信息
 * </p>
 * 
 */
public class GcUser extends IdEntity implements Serializable {
	private static final long serialVersionUID = -349029071118213304L;
	private String usrName = "", // 用户对外显示的名称
			moneyPwd, // 交易密码
			introduce, // 用户自我介绍
			deviceID = "", // 设备唯一标识
			nickName = ""; // 昵称
	/**
	 * The defaults of 0 and "" apply only after the no-argument constructor; the sixteen-argument
	 * constructor overwrites every one of them, so a null argument leaves a null field.
	 */
	private Integer platform = 0, // 设备平台，0：android，1：iphone
			gender = 0, // 性别，0：保密，1：男，2：女
			likeCount, // 被赞总数
			feelCount; // 被感随数
	/**
	 * balance is a primitive float, so it is never null, while chaoBean is a boxed Float that can
	 * be.
	 */
	private float balance = 0; // 账户金额，资金交易
	private String picPath; // 用户头像，URL地址
	private Float chaoBean = (float) 0; // 喵币
	private Date createTime = null, // 创建时间
			updateTime = null;
	private Short nGrade = 0; // 身份等级
	/**
	 * nType has no default, so it is null after the no-argument constructor.
	 */
	private Integer nType;// 用户身份信息 ，0：普通用户；1：主编；2：明星；3：专柜；4：国际时尚品牌；5：主播

	public GcUser() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param usrName
	 *            用户名
	 * @param deviceID
	 *            设备唯一标识
	 * @param platform
	 *            手机平台：0：android，1：iphone
	 */
	public GcUser(Integer nType, String usrName, String moneyPwd,
			String introduce, String deviceID, Integer platform,
			String nickName, Integer gender, float balance, Float chaoBean,
			Integer likeCount, Integer feelCount, String picPath,
			Date createTime, Date updateTime, Short nGrade) {
		super();
		this.nType = nType;
		this.usrName = usrName;
		this.moneyPwd = moneyPwd;
		this.introduce = introduce;
		this.deviceID = deviceID;
		this.platform = platform;
		this.nickName = nickName;
		this.gender = gender;
		this.balance = balance;
		this.chaoBean = chaoBean;
		this.likeCount = likeCount;
		this.feelCount = feelCount;
		this.picPath = picPath;
		// createTime and updateTime are stored as the caller's Date objects, not copies.
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.nGrade = nGrade;
	}

	public float getBalance() {
		return balance;
	}

	public Float getChaoBean() {
		return chaoBean;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public Integer getFeelCount() {
		return feelCount;
	}

	public Integer getGender() {
		return gender;
	}

	public String getIntroduce() {
		return introduce;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public String getMoneyPwd() {
		return moneyPwd;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPicPath() {
		return picPath;
	}

	public Integer getPlatform() {
		return platform;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getUsrName() {
		return usrName;
	}

	public Short getnGrade() {
		return nGrade;
	}

	public Integer getnType() {
		return nType;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public void setChaoBean(Float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setFeelCount(Integer feelCount) {
		this.feelCount = feelCount;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public void setMoneyPwd(String moneyPwd) {
		this.moneyPwd = moneyPwd;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setUsrName(String usrName) {
		this.usrName = usrName;
	}

	public void setnGrade(Short nGrade) {
		this.nGrade = nGrade;
	}

	public void setnType(Integer nType) {
		this.nType = nType;
	}

}
