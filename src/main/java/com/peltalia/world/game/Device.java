/*
 * Builds and shows a native alert on the game's Activity, and reports the device language.
 * ShowAlertNative returns at once. The answer arrives later through the bridge's Call, from the
 * dialog's click listener.
 */
package com.peltalia.world.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import java.util.Locale;

class Device{
	/**
	 * Up to three buttons: one is positive; two are negative, positive; three are negative,
	 * neutral, positive. More become list items. A click answers the button's index and text.
	 */
	static void ShowAlertNative(String title,String message,final String[] buttons,final c_AlertDelegateBridge delegate){
		AlertDialog.Builder builder=new AlertDialog.Builder(BBAndroidGame.AndroidGame().GetActivity());
		builder.setTitle(title);
		// With more than three entries the message is not set, and the entries are shown as a list
		// whose item index is the answer.
		if(buttons.length>3){
			builder.setItems(buttons,new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog,int which){
					delegate.Call(which,buttons[which]);
				}
			});
		}else{
			builder.setMessage(message);
			for(int i=0;i<buttons.length;i++){
				final int index=i;
				DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int which){
						delegate.Call(index,buttons[index]);
					}
				};
				// With "No" and "Yes", index 0 is the negative button and 1 the positive one; each
				// click answers its own index, whichever slot shows it.
				if(i==buttons.length-1) builder.setPositiveButton(buttons[i],listener);
				else if(i==0) builder.setNegativeButton(buttons[i],listener);
				else builder.setNeutralButton(buttons[i],listener);
			}
		}
		builder.show();
	}

	static String GetLanguage(){
		// Answers the default locale's lowercase ISO 639 language code, such as "en".
		return Locale.getDefault().getLanguage();
	}
}
