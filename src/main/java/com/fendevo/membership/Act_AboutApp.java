/*
 * Shows an about and contact screen whose buttons open web pages, compose emails or place a phone
 * call. onCreate sets the app locale before inflating the layout, looks up seven buttons and the
 * title, and registers the activity itself as the one click listener for all of them. onClick then
 * picks the action by the clicked view's id. The contact_us menu item opens another copy of this
 * same screen.
 */
package com.fendevo.membership;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elritor.lib.ui.ButtonWithHover;

import java.util.Locale;

public class Act_AboutApp extends Activity implements View.OnClickListener {

ButtonWithHover btn_facebook,rijo_mail,rijo_web,rijo_phone,btn_twitter, mail_square;
ButtonWithHover btn_back;
TextView tv_title;
@Override
protected void onCreate(Bundle savedInstanceState) {
super .onCreate(savedInstanceState);
// initLang must run before setContentView so the layout's strings resolve in the language named by
// R.string.app_lang; after it, the first inflation would use the previous locale.
initLang();
setContentView(R.layout.act_about_app);
btn_facebook = (ButtonWithHover) findViewById(R.id.btn_facebook);
rijo_mail = (ButtonWithHover) findViewById(R.id.rijo_mail);
rijo_web = (ButtonWithHover) findViewById(R.id.rijo_web);
rijo_phone = (ButtonWithHover) findViewById(R.id.rijo_phone);
btn_twitter = (ButtonWithHover) findViewById(R.id.btn_twitter);
// The field mail_square holds the view with id btn_mail, and onClick matches that id, not the
// field name.
mail_square = (ButtonWithHover) findViewById(R.id.btn_mail);
btn_back = (ButtonWithHover) findViewById(R.id.btn_back);
tv_title = (TextView) findViewById(R.id.tv_title);  
Typeface tf_normal = Typeface.createFromAsset(getAssets(), "fonts/font.otf");
tv_title.setTypeface(tf_normal);
// Every button shares this activity as its listener, so a new button needs both a registration
// here and a case in onClick.
btn_facebook.setOnClickListener( this);
rijo_web.setOnClickListener( this);
rijo_mail.setOnClickListener( this);
rijo_phone.setOnClickListener( this);
btn_twitter.setOnClickListener( this);
mail_square.setOnClickListener( this);
btn_back.setOnClickListener( this);


}



@Override
public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
getMenuInflater().inflate(R.menu.main, menu);
return true ;
}


@Override
public boolean onOptionsItemSelected(MenuItem item) {
switch (item.getItemId()) {
case R.id.contact_us:
// This starts a new instance of the same activity on top of the current one, and the call then
// still reaches super.
Intent i = new Intent(this ,Act_AboutApp. class );
startActivity(i);
break ;
default :
break ;
}
return super.onOptionsItemSelected(item);
}


/**
 * Builds a Locale from the language code stored in R.string.app_lang, makes it the JVM default and
 * pushes it into the base context's resource configuration.
 */
private void initLang() {
String language = getString(R.string.app_lang);
Locale locale = new Locale(language);
Locale.setDefault(locale);
Configuration config = new Configuration();
config.locale = locale;
getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
}


@Override
public void onClick(View v) {
switch (v.getId()) {
case R.id.btn_back:
finish();
break ;
case R.id.btn_facebook:
Intent n = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_app_facebook)));
startActivity(n);
break ;
case R.id.btn_twitter:
Intent n2 = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.about_app_twitter)));
startActivity(n2);
break ;
case R.id.btn_mail:
// The message/rfc822 type limits the chooser to mail-capable apps, and EXTRA_EMAIL takes a String
// array of recipients.
Intent i = new Intent(Intent.ACTION_SEND);  
i.setType("message/rfc822") ;
i.putExtra(Intent.EXTRA_EMAIL , new String[]{getString(R.string.about_app_mail)});
i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us));
// An ActivityNotFoundException is caught and ignored, so with no handler the click just does
// nothing.
try {
  startActivity(Intent.createChooser(i, "Enviando Email..."));
} catch (ActivityNotFoundException ex) {
}
break ;
case R.id.rijo_mail:
     // Unlike btn_mail, this mail also prefills body text and starts the chooser without a try
     // block.
     Intent intent = new Intent(Intent.ACTION_SEND);   
     intent.setType("message/rfc822") ;
     intent.putExtra(Intent.EXTRA_EMAIL , new String[]{getString(R.string.about_rijo_mail)});
     intent.putExtra(Intent.EXTRA_SUBJECT, "Cual es el tema de tu email");
     intent.putExtra(Intent.EXTRA_TEXT, "Escribe tu mensaje aqui!");
     startActivity(Intent.createChooser(intent, "Enviando Email..."));
break ;
case R.id.rijo_phone:
  // Reuses the intent variable declared in the rijo_mail case, which is legal because all cases
  // share one switch block; ACTION_CALL places the call directly rather than only opening the
  // dialer.
  intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:15550100000"));
  startActivity(intent);
break ;
case R.id.rijo_web:
  intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example"));
  startActivity(intent);
break ;
default :
break ;
}
}


}
