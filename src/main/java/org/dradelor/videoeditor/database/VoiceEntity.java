/*
 * Serializable voice span of int start and end times, both ends matching in lookups.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;

public class VoiceEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public int starttime = 0;
	public int endtime = 0;

}
