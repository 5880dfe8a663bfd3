/*
 * Holds the editable state of one clip in a video project, and its instances are
 * Java-serializable. Besides paths, sizes and rotation, it keeps two trim ranges, a temporary one
 * and a formal one. Each range treats start and end both at zero as untrimmed, so duration falls
 * back to the full length. Text, sticker and voice overlays live in per-clip lists that are
 * searched in list order with inclusive time bounds, returning the first match. The removal
 * methods stop at the first match, and updating a sticker re-sorts the sticker list by start time.
 */
package org.dradelor.videoeditor.database;

import com.iratelake.videoshow.g.e;
import com.iratelake.videoshow.g.k;
import com.iratelake.videoshow.g.m;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

public class MediaClip implements Serializable {

	private static final long serialVersionUID = 1L;
	public int ffVideoRate;
	public boolean isselect;
	private final String TAG = "MediaClip";
	public int index = 0;
	public int clipType = 0;
	public String path = null;
	public String cacheImagePath = null;
	public String momentPath = null;
	public String outputFilePath = null;
	public String muteFilePath = null;
	public boolean isMute = false;

	public int mediaType = 0;
	public int duration = 0;
	public int durationTmp = 0;

	public int startTime = 0;
	public int endTime = 0;
	public int ffmpegStartTime = 0;

	public ArrayList<TextEntity> textList;
	public ArrayList<FxStickerEntity> stickerList;
	public int textCount = 0;
	public int stickerCount = 0;

	public int fxMode = 0;

	public int logoPositionX = 0;
	public int logoPositionY = 0;

	public int video_w = 0;
	public int video_h = 0;
	public int video_w_real = 0;
	public int video_h_real = 0;
	public int video_w_real_cache_image = 0;
	public int video_h_real_cache_image = 0;
	public int video_rotate = 0;

	public boolean rotate_changed = false;

	public String tempDir = null;
	public String tempOutPath = null;
	/**
	 * Holds the complement of the mute mode: setMuteMode(1) stores 0 and setMuteMode(0) stores 1,
	 * so the default 1 reads back as mute mode 0.
	 */
	public int isAudioMixing = 1;
	public int videoDuration = 0;
	public float f_video = 0.5f;
	public float f_voice = 0.5f;
	
	public int topleftXLoc = 0;
    public int topleftYLoc = 0;
    public int adjustWidth = 0;
    public int adjustHeight = 0;
    public int picWidth = 0;
    public int picHeight  = 0;
    public int rotation = 0;
    
    public float []lastMatrixValue = new float[9];
    public int lastRotation = 0;
	public boolean isFFRotation = false;
	public boolean isZoomClip=false;
    public boolean isAppendClip=false;
    public ArrayList<VoiceEntity> voiceList;
    public k u3dEffectEntityPinP;
    public SoundEntity videoSound;

    /**
     * These entities are created along with the clip, so setFxFilter can write into fxFilterEntity
     * without a null check.
     */
    public m fxTransEntity = new m();
    public FxTransEntityNew fxTransEntityNew = new FxTransEntityNew();
    public e fxFilterEntity = new e();
    public boolean isCameraClip=false;
    // backup of the trim range
    public int trimTempstartTime = 0;
    public int trimTempendTime = 0;

	/**
	 * path and tempDir are taken from the arguments; the remaining assignments repeat the field
	 * defaults, and the text and sticker lists start empty.
	 */
	public MediaClip(String path, String tempDir) {

		this.path = path;
		cacheImagePath = null;
		momentPath = null;
		outputFilePath = null;
		isMute = false;
		mediaType = 0;
		duration = 0;
		startTime = 0;
		endTime = 0;
		ffmpegStartTime = 0;
		fxMode = 0;

		logoPositionX = 0;
		logoPositionY = 0;

		video_w = 0;
		video_h = 0;
		video_w_real = 0;
		video_h_real = 0;
		video_w_real_cache_image = 0;
		video_h_real_cache_image = 0;
		video_rotate = 0;

		rotate_changed = false;

		this.tempDir = null;

		isAudioMixing = 1;
		videoDuration = 0;
		f_video = 0.5f;
		f_voice = 0.5f;
		
		topleftXLoc = 0;
        topleftYLoc = 0;
        adjustWidth = 0;
        adjustHeight = 0;
        picWidth = 0;
        picHeight  = 0;
        rotation = 0;

		this.tempDir = tempDir;

		textList = new ArrayList<TextEntity>();
		stickerList = new ArrayList<FxStickerEntity>();
		// Each new clip gets a fresh id from getID here, and no method in this class regenerates
		// it later.
		uuid = getID();

	}

	public float local_min;
	public float local_max;	

	public void setFxFilter(e entity) {
		// A null argument only sets filterId to -1 and leaves the old index and times in place.
		// Otherwise four fields are copied into the existing object, so fxFilterEntity keeps the
		// same reference.
		if(entity==null) {
			this.fxFilterEntity.filterId = -1;
		}else {
			this.fxFilterEntity.index = entity.index;
			this.fxFilterEntity.filterId  = entity.filterId;
			this.fxFilterEntity.startTime = entity.startTime;
			this.fxFilterEntity.endTime = entity.endTime;
		}
	}
	
	public String uuid;
	public String getID() {
		// The low 64 bits of a random UUID become decimal text, which is then split on "-". A
		// negative value such as -4567 splits into "" and "4567", and the second part is returned.
		// A positive value has no dash and is returned whole, so the result is always digits only.
		String sourceStr = String.valueOf(UUID.randomUUID().getLeastSignificantBits());
		String [] sourceStrArray = sourceStr.split("-");
		String result = "";
		if(sourceStrArray.length > 1) {
			result = sourceStrArray[1];
		}else{
			result = sourceStrArray[0];
		}
		return result;
	}


	public void setVideoRealWH(int width,int height) {

		// Sets the pair read by getWidthReal and getHeightReal. The pair read by getWidth and
		// getHeight is set separately by setVideoWHForLogo.
		this.video_w_real =  width;
		this.video_h_real=height;
	}
	
	
	public void setVideoWHForLogo(int width,int height) {
		
		this.video_w =  width;
		this.video_h=height;
	}
	
	public void setVideoRotation(int rotation) {
		
		this.video_rotate=rotation;
	}

	
	public int getVideoRotation() {

		return video_rotate;
	}

	/**
	 * 返回文字之间（以及最后一段文字到结尾）的空白时间段
	 */
	public ArrayList<HashMap<String, String>> getBlankRegion() {
		printTextStatus();
		ArrayList<HashMap<String, String>> regionList = new ArrayList<HashMap<String, String>>();
		// A null or empty textList yields an empty list, not one region covering the whole clip.
		if (textList != null && textList.size() != 0) {
			// The walk starts from a virtual text that ends at 0. With duration 10000 and texts at
			// 1000-2000, 2000-3000 and 5000-6000, the result is 0-1000, 3000-5000 and 6000-10000,
			// because touching texts leave no gap. Gaps are measured in list order, so they match
			// the timeline only when textList is ordered by start_time.
			TextEntity prevEntity = new TextEntity();
			prevEntity.start_time = 0;
			prevEntity.end_time = 0;
			for (TextEntity entityTmp : textList) {
				if (entityTmp.start_time > prevEntity.end_time) {
					HashMap<String, String> region = new HashMap<String, String>();
					// Bounds are stored as decimal strings under the keys "start" and "end".
					region.put("start", Integer.toString(prevEntity.end_time));
					region.put("end", Integer.toString(entityTmp.start_time));
					regionList.add(region);
				}
				prevEntity = entityTmp;
			}
			if (prevEntity.end_time < duration) {
				HashMap<String, String> region = new HashMap<String, String>();
				region.put("start", Integer.toString(prevEntity.end_time));
				region.put("end", Integer.toString(duration));
				regionList.add(region);
			}
			for (HashMap<String, String> region : regionList) {
				com.iratelake.videoshow.tool.k.b("cxs", "start = " + region.get("start"));
				com.iratelake.videoshow.tool.k.b("cxs", "end = " + region.get("end"));
			}
		}
		return regionList;
	}

	public FxStickerEntity findStickerEntity(float time) {
		if (stickerList != null) {
			for (FxStickerEntity entityTmp : stickerList) {
				// Both bounds are inclusive. A time equal to one sticker's endTime and the next
				// sticker's startTime returns whichever comes first in the list.
				if (time >= entityTmp.startTime && time <= entityTmp.endTime) {
					return entityTmp;
				}
			}
		}
		return null;
	}

	public TextEntity findText(int time) {
		if (textList != null) {
			for (TextEntity entityTmp : textList) {
				if (time >= entityTmp.start_time && time <= entityTmp.end_time) {
					return entityTmp;
				}
			}
		}
		return null;
	}
	
	public void setFilterMode(int mode) {
		fxMode = mode;
	}

	public int getFilterMode() {
		return fxMode;
	}

	public void setMuteMode(int mode) {
		isAudioMixing = 1 - mode;
	}

	public int getMuteMode() {
		return 1 - isAudioMixing;
	}

	// Temp Trim
	public void updateTrimTempDuration(int startTime, int endTime) {
		// Only the backup range changes here. The startTime and endTime fields, which
		// getAvailableDuration and getClipDuration read, stay as they were.
		trimTempstartTime = startTime;
		trimTempendTime = endTime;
	}

	public int getTrimTempStartTime() {
		return trimTempstartTime;
	}

	public int getTrimTempEndTime() {
		return trimTempendTime;
	}

	// Formal Trim
	public void updateTrimDuration(int startTime, int endTime) {
		// Sets the formal range read by getAvailableDuration and getClipDuration, and leaves the
		// temporary range alone.
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public int getAvailableTrimTempDuration() {
		int value = 0;
		// Both ends at zero means untrimmed, so the full duration is returned. A range of 2000 to
		// 5000 gives 3000, and 0 to 4000 still counts as trimmed because only one end is zero.
		if ((trimTempstartTime == 0) && (trimTempendTime == 0)){
			value = this.duration;
		} else{
			value = trimTempendTime - trimTempstartTime;
		}
		return value;
	}

	public int getTrimStartTime() {
		return startTime;
	}

	public int getTrimEndTime() {
		return endTime;
	}

	public void setOutputDuration(int duration) {
		// Writes videoDuration only; duration, which the trim getters fall back to, is unchanged.
		this.videoDuration = duration;
	}

	public void deleteText(TextEntity entity) {

		if (textList != null) {
			for (TextEntity entityTmp : textList) {
				// Matching is by TextId, so a different TextEntity instance with the same id
				// removes the stored one.
				if (entityTmp.TextId == entity.TextId) {
					com.iratelake.videoshow.tool.k.b(TAG,"delete text,name:"+entity.title);
					// Returning right after remove keeps the for-each iterator from advancing over
					// the modified list, which can throw ConcurrentModificationException. Only the
					// first entry with that id is removed.
					textList.remove(entityTmp);
					com.iratelake.videoshow.tool.k.b("EDITOR", "deleteText ok");
					return;
				}
			}
			com.iratelake.videoshow.tool.k.b(TAG, "updateText cant find Text, id=" + entity.TextId);
		} else {
			com.iratelake.videoshow.tool.k.b(TAG, "deleteText textList is NULL");
		}
	}

	public void printTextStatus(){
		if (textList != null) {
			for (TextEntity entityTmp : textList) {
				com.iratelake.videoshow.tool.k.b("cxs", "printTextStatus text ,size:" + entityTmp.size  + entityTmp.title + ",starttime:" + entityTmp.start_time + "," + entityTmp.end_time );
			}
		}
	}



	public ArrayList<TextEntity> getTextList() {
		return textList;
	}

	/**
	 * 
	 * 返回所有贴纸
	 * 
	 * @return arraList
	 */
	public ArrayList<FxStickerEntity> getStickerList() {
		// Unlike getTextList and getVoiceList, this creates an empty list on demand, so it never
		// returns null.
		if (stickerList == null)
			stickerList = new ArrayList<FxStickerEntity>();
		return stickerList;
	}

	public int getWidth() {
		// Returns the size set by setVideoWHForLogo, not the real size set by setVideoRealWH.
		return video_w;
	}

	public int getHeight() {
		return video_h;
	}

	public int getWidthReal() {
		return video_w_real;
	}

	public int getHeightReal() {
		return video_h_real;
	}

	public int getCachePictrueRealWidth() {
		return video_w_real_cache_image;
	}

	public int getCachePictrueRealHeight() {
		return video_h_real_cache_image;
	}

	public int getTotalDuration() {
		return duration;
	}

	public int getAvailableDuration() {

        int value = 0;
        // Uses the same zero-zero rule as the temporary range, applied to the formal startTime and
        // endTime.
        if ((startTime == 0) && (endTime == 0)){
            value= duration;
        } else{
            value = endTime - startTime;
        }
        return value;
	}

	public void deleteSticker(String resName) {

		if (stickerList == null) {
			return;
		}
		if(resName != null) {
			for (FxStickerEntity entityTmp : stickerList) {
				// resName is the receiver of equals, so stored entries whose resName is null never
				// match, and a null argument removes nothing.
				if(resName.equals(entityTmp.resName)){
					stickerList.remove(entityTmp);
					return;
				}
			}
		}
	}
	
	public void deleteSticker(FxStickerEntity stickerInput) {

		if (stickerList == null) {
			return;
		}
		if(stickerInput != null) {
			for (FxStickerEntity entityTmp : stickerList) {
				if(entityTmp.id == stickerInput.id){
					stickerList.remove(entityTmp);
					return;
				}
			}
		}
	}

	public void updateStickerEntity(FxStickerEntity stickerInput) {

		if (stickerList != null) {
			for (FxStickerEntity entityTmp : stickerList) {
				// Copies the input's fields onto the first stored sticker with the same id, and an
				// unknown id changes nothing. stickerInput must be non-null whenever the list has
				// entries.
				if (entityTmp.id == stickerInput.id) {
					entityTmp.path = stickerInput.path;
					entityTmp.resId = stickerInput.resId;
					entityTmp.startTime = stickerInput.startTime;
					entityTmp.endTime = stickerInput.endTime;
					entityTmp.stickerPosX = stickerInput.stickerPosX;
					entityTmp.stickerPosY = stickerInput.stickerPosY;
					entityTmp.stickerWidth = stickerInput.stickerWidth;
					entityTmp.stickerHeight = stickerInput.stickerHeight;
					entityTmp.stickerRotation = stickerInput.stickerRotation;
					entityTmp.change_x = stickerInput.change_x;
					entityTmp.change_y = stickerInput.change_y;
					entityTmp.matrix_value = stickerInput.matrix_value;
					entityTmp.rotate_init = stickerInput.rotate_init;

					// 按开始时间排序
					Comparator<FxStickerEntity> startTimeComparator  = new Comparator<FxStickerEntity>()
					{
						@Override
						public int compare(FxStickerEntity s1, FxStickerEntity s2) {
								   // Start times are multiplied by 1000 and cast to int before
								   // subtracting, which gives ascending order. For example, a
								   // start of 2 sorts before a start of 3 because 2000 - 3000 is
								   // negative.
								   return (int)(s1.startTime*1000) - (int)(s2.startTime*1000);
							}

					 };
					Collections.sort(stickerList, startTimeComparator);
					// The loop stops right after the sort, so the for-each iterator never advances
					// over the reordered list.
					break;
				}

			}
		}
	}

	public void addVoice(VoiceEntity voiceEntity) {

		if (voiceList == null) {
			// The list is created on the first add; setVoiceList can also replace it, including
			// with null.
			voiceList = new ArrayList<VoiceEntity>();
		}
		voiceList.add(voiceEntity);
	}

	public void deleteVoice() {

		if (voiceList != null) {
			// Empties the list but keeps the object, so getVoiceList afterwards returns an empty
			// list rather than null.
			voiceList.clear();
		}
	}

	public VoiceEntity findVoice(int clipTimeStamp) {
		if (voiceList != null) {

			for (VoiceEntity voiceEntity : voiceList) {

				com.iratelake.videoshow.tool.k.b("cxs", "timestamp=" + clipTimeStamp);
				com.iratelake.videoshow.tool.k.b("cxs", "voiceEntity.starttime=" + voiceEntity.starttime);
				com.iratelake.videoshow.tool.k.b("cxs", "voiceEntity.endtime=" + voiceEntity.endtime);
				// Bounds are inclusive and the first match in list order wins; the result is null
				// when no voice covers the timestamp.
				if (clipTimeStamp >= voiceEntity.starttime
						&& clipTimeStamp <= voiceEntity.endtime) {
					return voiceEntity;
				}
			}
		}
		return null;
	}

	public VoiceEntity findVoice() {
		if (voiceList != null) {

			for (VoiceEntity voiceEntity : voiceList) {
				com.iratelake.videoshow.tool.k.b("cxs", "voiceEntity.starttime=" + voiceEntity.starttime);
				com.iratelake.videoshow.tool.k.b("cxs", "voiceEntity.endtime=" + voiceEntity.endtime);
				// Returns on the first pass, giving the first voice in the list, or null when the
				// list is null or empty.
				return voiceEntity;
			}
		}
		return null;
	}

	public ArrayList<VoiceEntity> getVoiceList() {
		if (voiceList != null) {

			return voiceList;
		}
		return null;

	}

	public void setVoiceList(ArrayList<VoiceEntity> voiceList) {

		this.voiceList = voiceList;
	}

	public int getClipDuration() {

		int duration = 0;
		// Images ignore the trim range and report the full duration; other media use the same
		// zero-zero rule as getAvailableDuration.
		if (mediaType == VideoEditData.IMAGE_TYPE)
		{
			duration = this.duration;
		}
		else
		{
			if ((startTime == 0) && (endTime == 0))
			{
				duration = this.duration;
			}
			else
			{
			duration = endTime - startTime;
		}
		}
		return duration;
	}

	}
