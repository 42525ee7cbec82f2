/*
 * Wraps a VideoView for playback. setVideo sets the path, attaches a MediaController and
 * listeners, and keeps the view for the other controls. Events reach the NumberInterface as
 * numbers: 0 when prepared, after which playback starts on its own, 1 on error and 2 on
 * completion. Pause, resume, stop and seek do nothing until setVideo has stored a view, and each
 * prints and swallows any exception.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.torretia.newmymvpkotlin.myinterface.NumberInterface;

public class PlayVideo {
    private final NumberInterface videoCall;
    private final Context context;
    private VideoView videoView;
    public PlayVideo(Context context, NumberInterface videoCall) {
        this.context = context;
        this.videoCall = videoCall;
    }

    public void setVideo(VideoView videoView, String path){
        try{
            videoView.setVideoPath(path);
            MediaController mediaController = new MediaController(context);
            videoView.setMediaController(mediaController);
            videoView.requestFocus();//获取焦点
            // Stored only after the path and controller are set, so if those steps throw, the
            // controls keep acting on the previously stored view, or on none.
            this.videoView = videoView;
            videoView.setOnPreparedListener(mp -> {
                if(videoCall != null){
                    videoCall.numberEvent(0);
                }
                mp.start();//可以理解为不暂停视频
            });
            videoView.setOnErrorListener((mp, what, extra) -> {
                if(videoCall != null){
                    videoCall.numberEvent(1);
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(videoCall != null){
                        videoCall.numberEvent(2);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Stops playback of the stored view; stopPlayback releases its media player.
     */
    public void stopVideo(){
        try{
            // Also when paused or finished, so the player is always released.
            if(videoView != null){
                videoView.stopPlayback();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void pauseVideo(){
        try{
            // Pausing happens only while playing, so calling this on a paused or finished video
            // has no effect.
            if(videoView != null && videoView.isPlaying()){
                videoView.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void goVideo(){
        try{
            // Continues from the paused position, only when not already playing.
            if(videoView != null && !videoView.isPlaying()){
                videoView.requestFocus();
                videoView.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setSeekTo(int timeMS){
        try{
            // The position is in milliseconds, and negative values are ignored.
            if(videoView != null && timeMS >= 0){
                videoView.seekTo(timeMS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
