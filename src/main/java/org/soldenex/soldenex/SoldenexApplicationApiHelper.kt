/*
 * Thin wrappers around platform calls: a permission check and request on an OpenCV CameraActivity,
 * and notification channel creation. Channel creation needs API 26, so callers must guard it with
 * an SDK check, as the application's onCreate does.
 */
package org.soldenex.soldenex

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi
import org.opencv.android.CameraActivity

internal object SoldenexApplicationApiHelper{

    fun checkApi(){
    }

    fun checkPermission(activity: CameraActivity, permission:String):Int{
        return activity.checkSelfPermission(permission)
    }

    fun requestPermissions(activity: CameraActivity, permissions:Array<String>, requestCode:Int){
        activity.requestPermissions(permissions, requestCode)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id:String, name:CharSequence, importance:Int):NotificationChannel{
        return NotificationChannel(id,name,importance)
    }

}
