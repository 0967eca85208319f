/*
 * Groups the images of one album under a name, with a count.
 */
package com.zendevik.datas;

import java.util.List;

/**
 * 相册集合类
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;

}
