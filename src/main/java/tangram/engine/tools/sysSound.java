/*
 * Plays game audio from the app's assets, with up to 100 sound slots indexed by ID. Short effects
 * (type 0) are loaded into a SoundPool when registered and played as streams. Long effects (type
 * 1) store only their asset name and are streamed through one shared MediaPlayer, so at most one
 * long sound plays at a time. thisSoundId remembers the looping long sound, so stopThisSound and
 * startThisSound can drop and rebuild the player. release frees the pool and the player.
 */
package tangram.engine.tools;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.zdkj.yanyu.egame.YayoGameMidlet;

import java.io.FileDescriptor;
import java.util.HashMap;

//声音播放模块
public class sysSound {
	private  SoundPool soundPool;        
	private  HashMap<Integer, Integer> soundPoolMap;
	private Context context;
	private final int maxSoundNum = 5;

	/**
	 * These arrays are indexed by sound ID, so every ID passed in must be 0 to 99. Unregistered
	 * slots stay type 0 and count as short effects.
	 */
	private int[] soundStreamID = new int[100]; 
	private int[] soundType = new int[100];//音效类型，0是短音效，1是长音效
	private int[] soundRaw = new int[100];
	private String[] soundName = new String[100];
	private int thisSoundId = -1;
	public MediaPlayer player;
	int streamVolume;
	public sysSound(Context con){
		context = con;
		initSounds();
	}
	public  void initSound(String resName,byte soundtype,short soundID){
		soundType[soundID] = soundtype;
		soundName[soundID] = resName;
		//加载短音效
		if(soundtype == 0){
			loadSfx(soundID);
		}
	}
	//音效初始化
	 public void initSounds(){         
		soundPool =new SoundPool(maxSoundNum,AudioManager.STREAM_MUSIC,0);        
		soundPoolMap = new HashMap<Integer, Integer>();    
		AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);	
	 }          
	 /**
	  * Reads the current system music volume and raises it one step unless it is already at the
	  * maximum. It writes the level back with flags 0, so no volume UI is shown, and keeps it in
	  * streamVolume, which play uses for short effects.
	  */
	 public void addVolume(){
		 AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		 streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);	
		 if(streamVolume < mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
			 streamVolume++;
		 }
		 mgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume ,0);
	 }
	 public void decVolume(){
		 AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
		 streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		 if(streamVolume > 0){
			 streamVolume--;
		 }
		 mgr.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume ,0);
	 }
	 public void loadSfx(int ID){     
		  try {
			 AssetFileDescriptor afd = YayoGameMidlet.ygm.getResources().getAssets().openFd(soundName[ID]);
			 soundPoolMap.put(ID, soundPool.load(afd, 1));  
			 // A zero stream ID marks the effect as not playing yet, so the next play starts a new
			 // stream instead of resuming one.
			 soundStreamID[ID] = 0;
		  }catch (Exception e) {e.printStackTrace();}    
	 }         
	 public void play(int ID,int cycle){//ID：声音id，cycle：循环次数，-1：循环，0：播放一次，其他：循环次数
		 if(soundType[ID] == 1){//长音效
			 if(player !=null){//切换到其他长音效时先停止当前的
				 if(thisSoundId != ID){
					 player.stop();
					 player.release();
					 player = null;
				 }
			}
			try {
				// If a player for this same ID still exists, nothing happens, so calling play
				// again does not restart the track.
				if(player ==null){
					player = new MediaPlayer();
					AssetManager am =  YayoGameMidlet.ygm.getAssets();
					AssetFileDescriptor afd = am.openFd(soundName[ID]);
					FileDescriptor fd = afd.getFileDescriptor();
					player.setDataSource(fd,afd.getStartOffset(),afd.getLength());
					afd.close();
					player.prepare();
					if(cycle == -1){
						player.setLooping(true);//设置循环播放
						thisSoundId = ID;
					}else{
						player.setLooping(false);
					}
					player.start();
				}
			} catch ( Exception e) {e.printStackTrace();}
		 }else{//短音效
		 	 // A stream that stop(ID) paused is resumed when cycle is non-zero. Cycle 0 always
		 	 // starts a new one-shot stream and overwrites the stored stream ID.
		 	 if(soundStreamID[ID] > 0 && cycle !=0){
		 		soundPool.resume(soundStreamID[ID]);
		 	 }else{
		 		 soundStreamID[ID] = soundPool.play(soundPoolMap.get(ID), streamVolume, streamVolume, 1, cycle, 1f);   
		 	 }
		 }
	 }
	 public void stopThisSound(){
		 // Only a looping long sound with an ID above 0 counts, so ID 0 is never stopped or
		 // restarted here. thisSoundId is kept so that startThisSound can rebuild the player.
		 if(thisSoundId>0){
			 if(player !=null){
				 player.stop();
				 player.release();
				 player = null;
			 }
		 }
	 }
	 public void startThisSound(){
		 if(thisSoundId>0){
			 if(soundType[thisSoundId] == 1){
				 if(player ==null){
					try {
						player = new MediaPlayer();
						AssetManager am =  YayoGameMidlet.ygm.getAssets();
						AssetFileDescriptor afd = am.openFd(soundName[thisSoundId]);
						FileDescriptor fd = afd.getFileDescriptor();
						player.setDataSource(fd,afd.getStartOffset(),afd.getLength());
						afd.close();
						player.prepare();
						player.setLooping(true);//设置循环播放
						player.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			 }
		 }
	 }
	 public void stop(int ID){
		 if(soundType[ID] == 1){//长音效
			 if(player !=null){
				 player.stop();
				 player.release();
				 player = null;
				 // Clearing thisSoundId stops startThisSound from bringing this track back.
				 thisSoundId = -1;
			 }
		 }else{
			 soundPool.pause(soundStreamID[ID]);
		 }
	 }
	 public void release(){      
		 for(int i=0;i<100;i++){
			 if(soundType[i] == 0 ){//短音效
				 soundPool.stop(soundStreamID[i]);
			 }
		 }
		 soundPool.release();
		 if(player !=null){
			 player.stop();
			 player.release();
			 player = null;
		 }
	 }          
}
