package com.iratelake.videoshow.g;

import java.io.Serializable;

/**
 * A clip's filter. filterId -1 means no filter.
 */
public class e implements Serializable {

	private static final long serialVersionUID = 1L;
	public int index = 0;
	public int filterId = -1;
	public float startTime = 0;
	public float endTime = 0;

}
