/*
 * Describes one picture with its ID, thumbnail and full paths, and its selection state.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 图片Item
 */
public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;
}
