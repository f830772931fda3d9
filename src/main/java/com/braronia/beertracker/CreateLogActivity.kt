/*
 * Lets the user create a new beer log or edit one passed in the intent extra "log", then writes it
 * to Firebase Realtime Database under users/<uid>/logs. onCreate starts loading a save
 * interstitial through ConsentStatusBundle, fills the form from an incoming LogItem and sets
 * isEditing. onSave copies the form back into that same logItem and either overwrites its existing
 * key or writes it under a new random key. Success and failure go to listener objects that receive
 * this activity, and views are looked up through the memoizing findCachedView.
 */
package com.braronia.beertracker

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.auth.CreateLogSuccessListener
import app.auth.SaveLogErrorListener
import app.auth.SaveLogFailureListener
import app.auth.SaveLogSuccessListener
import app.consent.ConsentStatusBundle
import app.loglist.LogItem

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RatingBar

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase

import java.util.HashMap
import java.util.Random

class CreateLogActivity : AppCompatActivity() {

    private lateinit var adHelper: ConsentStatusBundle
    /**
     * Set only when an item arrives in the intent; onSave uses it to choose between overwriting
     * and creating.
     */
    private var isEditing = false
    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var logItem: LogItem

    /**
     * The interstitial is shown only if it has finished loading, and finish runs either way, so
     * closing never waits on the ad.
     */
    fun closeWithAd(){
        if (adHelper.saveLogAd.isLoaded) {
            adHelper.saveLogAd.show()
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_log)
        adHelper = ConsentStatusBundle(this)
        // The unit id has to be set before loadAd is called below.
        adHelper.saveLogAd.adUnitId = adHelper.context.getString(R.string.save_log_ad_id)
        // Load the interstitial shown when the activity closes
        if (!adHelper.saveLogAd.isLoading && !adHelper.saveLogAd.isLoaded) {
            adHelper.saveLogAd.loadAd(
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, adHelper.createConsentBundle())
                    .build()
            )
        }

        if (this.intent.getSerializableExtra("log") != null) {
            logItem = this.intent.getSerializableExtra("log") as LogItem
            (findCachedView(R.id.labelEditText) as EditText).setText(logItem.label)
            // An empty rating string would fail toFloat, so it maps to zero stars; "3.5" would
            // give three and a half stars.
            if(logItem.rating != "") {
                (findCachedView(R.id.ratingBar) as RatingBar).setRating(logItem.rating.toFloat())
            }else{
                (findCachedView(R.id.ratingBar) as RatingBar).setRating(0f)
            }
            (findCachedView(R.id.alcoholPercentageEditText) as EditText).setText(logItem.percentage)
            (findCachedView(R.id.brewTypeEditText) as EditText).setText(logItem.type)
            (findCachedView(R.id.tasteNotesEditText) as EditText).setText(logItem.notes)
            isEditing = true
        } else {
            logItem = LogItem()
        }
    }

    fun onSave(view: View){
        (findCachedView(R.id.saveLog) as FloatingActionButton).isEnabled = false
        logItem.label = (findCachedView(R.id.labelEditText) as EditText).text.toString()
        // The rating is stored as a float string, so four stars become "4.0", which onCreate turns
        // back into a float.
        logItem.rating = (findCachedView(R.id.ratingBar) as RatingBar).rating.toString()
        logItem.percentage = (findCachedView(R.id.alcoholPercentageEditText) as EditText).text.toString()
        logItem.type = (findCachedView(R.id.brewTypeEditText) as EditText).text.toString()
        logItem.notes = (findCachedView(R.id.tasteNotesEditText) as EditText).text.toString()

        val database = FirebaseDatabase.getInstance()
        val auth = FirebaseAuth.getInstance()

        if (isEditing) {
            // Editing writes over the existing node at the key carried by the passed item, so no
            // duplicate entry is created.
            database.getReference("users").child(auth?.currentUser?.uid.toString()).child("logs").child(logItem.key).setValue(logItem)
                    .addOnSuccessListener(SaveLogSuccessListener(this))
                    .addOnFailureListener(SaveLogErrorListener(this))
        } else {
            // Ten random lowercase letters ('a'..'y') as the new log's key
            val random = Random()
            val randomStringBuilder = StringBuilder()
            for (i in 0..9) {
                randomStringBuilder.append((random.nextInt(25) + 97).toChar())
            }
            // The new log goes under the generated ten-letter key, with separate listeners for a
            // create.
            database.getReference("users").child(auth?.currentUser?.uid.toString()).child("logs")
                .child(randomStringBuilder.toString()).setValue(logItem)
                    .addOnSuccessListener(CreateLogSuccessListener( this))
                    .addOnFailureListener(SaveLogFailureListener(this))
        }
    }

        /**
         * Each id calls findViewById once, and later calls reuse the cached view.
         */
        fun findCachedView(@IdRes resId: Int): View? {
                if (viewCache == null) {
                    viewCache = HashMap()
                }
                var view = viewCache!!.get(resId)
                if (view == null) {
                    view = findViewById(resId)
                    viewCache!![resId] = view
                }
                return view
            }
}
