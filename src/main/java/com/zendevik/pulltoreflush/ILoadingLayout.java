package com.zendevik.pulltoreflush;

/** The texts a pull header or footer shows while pulled, past its threshold and while refreshing. */
public interface ILoadingLayout {

	void setPullLabel(CharSequence label);

	void setRefreshingLabel(CharSequence label);

	void setReleaseLabel(CharSequence label);
}
