/*
 * Serializable container for a whole project. clipArray holds the MediaClip objects, alongside
 * project-wide background music, text, sticker and sound lists, output paths, and display and
 * output sizes. Only mulBgEntitiesList is created on construction. clipArray and every other list
 * field start null, so callers must create them before adding entries.
 */
package org.dradelor.videoeditor.database;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaCollection implements Serializable {

	private static final long serialVersionUID = 1L;
	public ArrayList<MediaClip> clipArray = null;
	public ArrayList<MultiBgMusicEntity> mulBgEntitiesList=new ArrayList<MultiBgMusicEntity>();//背景音乐列表
	public int backgroundMusicTrimorNot=0;
	public int backgroundMusicZeroFill=0;
	public String backgroundMusicTrimInputPath=null;
	public String backgroundMusicTrimOutputPath=null;
	

	public String tmpBackgroundMusicInputFilePath=null;
	
	
	
	public ArrayList<TextEntity> textList;
	public ArrayList<FxStickerEntity> stickerList;
	public ArrayList<FxStickerEntity> themeStickerList;
	public ArrayList<FxStickerEntity> drawStickerList;
	public ArrayList<FxStickerEntity> waterMarkStickerList;
	public ArrayList<SoundEntity> soundList;
	public ArrayList<SoundEntity> voiceList;
	public int clipTotalNum = 0;
	public String tempDir = null;
	public String resultFilePath = null;
	public int display_width = 0;
	public int display_height = 0;
	public int outputVideoWidth = 0;
	public int outputVideoHeight = 0;

	public MediaCollection() {


	}

}
