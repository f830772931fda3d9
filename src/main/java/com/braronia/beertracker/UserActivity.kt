/*
 * Runs the account screen, which shows one layout in one of three views: signed out, signed in
 * with an email, or signed in anonymously. It also has an email and password form for sign-up,
 * sign-in or linking an anonymous account. The private authMode field records which form is open:
 * onClick sets it when a form opens, the confirm button reads it to choose what to send, and each
 * show...State method resets it to modeNone. Auth calls go through the AuthManager created in
 * onCreate, and its listener classes receive the results. Back navigation and onResume use
 * authMode and the current user to pick the view, and the companion lets consent code update the
 * ad-choice text.
 */
package com.braronia.beertracker

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.consent.ConsentFormLoader
import app.consent.ConsentUpdateListener
import app.auth.AuthManager
import app.auth.EmailSignInListener
import app.auth.EmailSignUpListener
import app.auth.LinkCredentialListener
import app.consent.dialog.AnonSignInWarningDialog
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.api.internal.AuthRequest
import com.google.firebase.auth.api.internal.SignInRequest
import com.google.firebase.auth.api.internal.SignUpRequest
import com.google.firebase.auth.internal.DefaultFirebaseUser

class UserActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view state is drawn. Being lateinit, reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userHandler: AuthManager
    /**
     * Values used: -1 means no form is open, 0 is sign-up (it has no named field), 1 is sign-in
     * and 2 is linking. Back, confirm and onResume all branch on it.
     */
    private var authMode = -1
    private val modeNone = -1
    private val modeSignIn = 1
    private val modeLinkAccount = 2
    /**
     * Hides the soft keyboard using the window token of the focused view. When nothing has focus,
     * it falls back to a new View so the call still has a view to pass.
     */
    private fun hideKeyboard(activity: Activity) {
        var view = activity.currentFocus
        if (view == null) {
            view = View(activity)
        }

        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reads the email by casting getUser() to DefaultFirebaseUser, so a user of any other type
     * throws ClassCastException here. Setting modeNone makes back close the activity and makes
     * confirm open the logs.
     */
    fun showLoggedInState() {
        hideKeyboard(this@UserActivity)
        enableConfirmButton()
        authMode = modeNone
        (findViewById(R.id.loggedInAsTextview) as TextView).visibility = View.VISIBLE
        (findViewById(R.id.loggedInAsTextview) as TextView).text = getString(R.string.signed_in_as_1s, (userHandler.getUser() as DefaultFirebaseUser).userInfo.email)
        (findViewById(R.id.signUpButton) as Button).visibility = View.GONE
        (findViewById(R.id.signInButton) as Button).visibility = View.GONE
        setCredentialFieldsVisibility(View.GONE)
        (findViewById(R.id.backButton) as Button).visibility = View.GONE
        (findViewById(R.id.signInAnonButton) as Button).visibility = View.GONE
        (findViewById(R.id.signOutButton) as Button).visibility = View.VISIBLE
        (findViewById(R.id.confirmButton) as Button).visibility = View.VISIBLE
        (findViewById(R.id.confirmButton) as Button).text = getString(R.string.Logs)
        setAdChoiceVisible(true)

    }

    /**
     * With no form open, the default back behaviour runs. With a form open, an anonymous user
     * returns to the anonymous view, and every other case, including signed out, returns to the
     * initial view.
     */
    override fun onBackPressed() {
        if (authMode == modeNone)
            super.onBackPressed()
        else if (userHandler.isSignedIn() && userHandler.getUser().isAnonymous()) {
            showAnonymousState()
        } else
            showInitialState()
    }

    /**
     * Each branch compares the clicked view's id with one button's id, looking that button up
     * again every time, and the first match wins.
     */
    fun onClick(view: View) {
        val viewId = view.id
        if (viewId == (findViewById(R.id.signUpButton) as Button).id) {
            // 0 is the sign-up mode
            authMode = 0
            setCredentialFieldsVisibility(View.VISIBLE)
            (findViewById(R.id.confirmButton) as Button).text = getString(R.string.sign_up)
            setAuthButtonsVisibility(View.GONE)
            setAdChoiceVisible(false)
        } else if (viewId == (findViewById(R.id.signInButton) as Button).id) {
            authMode = modeSignIn
            setCredentialFieldsVisibility(View.VISIBLE)
            (findViewById(R.id.confirmButton) as Button).text = getString(R.string.sign_in)
            setAuthButtonsVisibility(View.GONE)
            setAdChoiceVisible(false)
        } else if (viewId == (findViewById(R.id.signOutButton) as Button).id) {
            (findViewById(R.id.loggedInAsTextview) as TextView).visibility = View.GONE
            (findViewById(R.id.signUpButton) as Button).visibility = View.VISIBLE
            (findViewById(R.id.signInButton) as Button).visibility = View.VISIBLE
            (findViewById(R.id.signOutButton) as Button).visibility = View.GONE
            (findViewById(R.id.confirmButton) as Button).visibility = View.GONE
            (findViewById(R.id.signInAnonButton) as Button).visibility = View.VISIBLE
            (findViewById(R.id.anonPermanentButton) as Button).visibility = View.GONE
            setAdChoiceVisible(false)
            val auth = userHandler.auth
            if (auth != null) {
                auth.signOut()
            }
        } else if (viewId == (findViewById(R.id.signInAnonButton) as Button).id) {
            // Shows the anonymous sign-in warning with an empty fragment tag. Anything that
            // follows is handled by the dialog, not by this activity.
            val dialog = AnonSignInWarningDialog(this@UserActivity)
            val fm = supportFragmentManager
            dialog.show(fm, "")
        } else if (viewId == (findViewById(R.id.anonPermanentButton) as Button).id) {
            authMode = modeLinkAccount
            setCredentialFieldsVisibility(View.VISIBLE)
            (findViewById(R.id.confirmButton) as Button).text = getString(R.string.link_account)
            setAuthButtonsVisibility(View.GONE)
            (findViewById(R.id.signOutButton) as Button).visibility = View.GONE
            (findViewById(R.id.anonPermanentButton) as Button).visibility = View.GONE
            (findViewById(R.id.loggedInAsTextview) as TextView).visibility = View.GONE
            setAdChoiceVisible(false)
        } else if (viewId == (findViewById(R.id.confirmButton) as Button).id) {
            (findViewById(R.id.userActivityProgressBar) as ProgressBar).visibility = View.VISIBLE
            (findViewById(R.id.confirmButton) as Button).isEnabled = false
            if (authMode == modeNone) {
                if (userHandler.isSignedIn())
                    startActivity(Intent(this@UserActivity, LogListActivity::class.java))
            } else if (authMode == 0) {
                if (isCredentialInputEmpty()) return
                val eMail = (findViewById(R.id.emailEditText) as EditText).text.toString()
                val password = (findViewById(R.id.passwordEditText) as EditText).text.toString()
                // Builds the sign-up request by hand from the auth object's api, app, tenantId and
                // callback. checkNotEmpty cannot fail here because empty input has already
                // returned above. The result goes to EmailSignUpListener on
                // userHandler.userActivity.
                val auth = userHandler.auth!!
                Preconditions.checkNotEmpty(eMail)
                Preconditions.checkNotEmpty(password)
                val api = auth.api
                val app = auth.app
                val tenantId = auth.tenantId
                val callback = auth.SignInCallback()
                val request: AuthRequest = SignUpRequest(eMail, password, tenantId)
                request.setApp(app)
                request.setCallback(callback)
                api.execute(api.toCall(request), request).addOnCompleteListener(userHandler.userActivity, EmailSignUpListener(userHandler))
            } else if (authMode == modeSignIn) {
                if (isCredentialInputEmpty()) return
                (findViewById(R.id.userActivityProgressBar) as ProgressBar).visibility = View.VISIBLE
                val eMail = (findViewById(R.id.emailEditText) as EditText).text.toString()
                val password = (findViewById(R.id.passwordEditText) as EditText).text.toString()
                // Follows the same steps as sign-up, but sends a SignInRequest and passes the
                // result to EmailSignInListener.
                val auth = userHandler.auth!!
                Preconditions.checkNotEmpty(eMail)
                Preconditions.checkNotEmpty(password)
                val api = auth.api
                val app = auth.app
                val tenantId = auth.tenantId
                val callback = auth.SignInCallback()
                val request: AuthRequest = SignInRequest(eMail, password, tenantId)
                request.setApp(app)
                request.setCallback(callback)
                api.execute(api.toCall(request), request).addOnCompleteListener(userHandler.userActivity, EmailSignInListener(userHandler))
            } else if (authMode == modeLinkAccount) {
                if (isCredentialInputEmpty()) return
                (findViewById(R.id.userActivityProgressBar) as ProgressBar).visibility = View.VISIBLE
                val eMail = (findViewById(R.id.emailEditText) as EditText).text.toString()
                val password = (findViewById(R.id.passwordEditText) as EditText).text.toString()
                Preconditions.checkNotEmpty(eMail)
                Preconditions.checkNotEmpty(password)
                // Builds an email credential from the form and links it to the current user. The
                // anonymous account then gains this email and password.
                val credential = EmailAuthCredential(eMail, password, null, null, false)
                val currentUser = userHandler.auth!!.currentUser
                // The ?. chain skips linking when currentUser is null, so no listener is attached in that
                // case.
                currentUser?.linkWithCredential(credential)?.addOnCompleteListener(LinkCredentialListener(userHandler))
            }
        } else if (viewId == (findViewById(R.id.backButton) as Button).id) {
            // Uses the same path as the system back key, so the on-screen back button and the
            // device key always agree.
            onBackPressed()
        } else if (viewId == (findViewById(R.id.consentButton) as Button).id) {
            // The listener is given the same loader instance that performs the load.
            val consentFormManager = ConsentFormLoader(this)
            consentFormManager.load(ConsentUpdateListener(this, consentFormManager))
        }
    }

    /**
     * UNKNOWN is shown as non-personalized. The when covers all three ConsentStatus values, so it
     * needs no else branch.
     */
    private fun setAdChoiceText(consentStatus: ConsentStatus) {
        val statusText: String = when (consentStatus) {
            ConsentStatus.NON_PERSONALIZED, ConsentStatus.UNKNOWN -> "non-personalized ads"
            ConsentStatus.PERSONALIZED -> "personalized ads"
        }
        (findViewById(R.id.adChoiceTextView) as TextView).text = "You are seeing $statusText"

    }

    /**
     * The ad-choice text and the consent button always share one visibility. They are shown only
     * in the signed-in and anonymous views and hidden whenever a form is open.
     */
    private fun setAdChoiceVisible(isVisible: Boolean) {
        val visibility: Int
        if(isVisible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        (findViewById(R.id.adChoiceTextView) as TextView).visibility = visibility
        (findViewById(R.id.consentButton) as Button).visibility = visibility
    }

    /**
     * The auth buttons and the confirm/back pair are kept opposite. For example, passing View.GONE
     * when a form opens shows confirm and back. Any value other than VISIBLE, including INVISIBLE,
     * takes the else branch.
     */
    private fun setAuthButtonsVisibility(visibility: Int) {
        (findViewById(R.id.signUpButton) as Button).visibility = visibility
        (findViewById(R.id.signInButton) as Button).visibility = visibility
        if(visibility == View.VISIBLE) {
                (findViewById(R.id.confirmButton) as Button).visibility = View.GONE
                (findViewById(R.id.backButton) as Button).visibility = View.GONE
        } else {
            (findViewById(R.id.confirmButton) as Button).visibility = View.VISIBLE
            (findViewById(R.id.backButton) as Button).visibility = View.VISIBLE
        }

    }

    /**
     * Changes visibility only, so text already typed is kept. clearCredentialFields is the
     * separate step that empties the fields.
     */
    fun setCredentialFieldsVisibility(visibility: Int) {
        val emailField = (findViewById(R.id.emailEditText) as EditText)
        emailField.visibility = visibility
        val passwordField = (findViewById(R.id.passwordEditText) as EditText)
        passwordField.visibility = visibility
    }

    /**
     * Setting the text to an empty string makes isCredentialInputEmpty report empty input until
     * the user types again.
     */
    fun clearCredentialFields() {
        (findViewById(R.id.emailEditText) as EditText).setText("")
        (findViewById(R.id.passwordEditText) as EditText).setText("")
    }

    /**
     * Undoes the disable applied when confirm is pressed. Each state method calls it so the button
     * is usable again after a request or after navigating.
     */
    fun enableConfirmButton() {
        (findViewById(R.id.confirmButton) as Button).isEnabled = true
    }

    /**
     * Performs a plain findViewById on every call and returns null when the id is not in the
     * current layout.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Only an exactly empty string counts as empty, so an entry of spaces passes. Re-enabling
     * confirm and hiding the progress bar here lets the user correct the fields and press it again.
     */
    private fun isCredentialInputEmpty(): Boolean {
        if ((findViewById(R.id.emailEditText) as EditText).text.toString() == "" || (findViewById(R.id.passwordEditText) as EditText).text.toString() == "" ) {
            Toast.makeText(this@UserActivity, "Email and or Password cannot be empty", Toast.LENGTH_SHORT).show()
            enableConfirmButton()
            (findViewById(R.id.userActivityProgressBar) as ProgressBar).visibility = View.INVISIBLE
            return true
        }
        return false
    }

    /**
     * Shows anonPermanentButton so an anonymous user can open the link form. The label uses the
     * literal "Anonymous" instead of an email.
     */
    fun showAnonymousState() {
        hideKeyboard(this@UserActivity)
        enableConfirmButton()
        authMode = modeNone
        (findViewById(R.id.signUpButton) as Button).visibility = View.GONE
        (findViewById(R.id.signInButton) as Button).visibility = View.GONE
        (findViewById(R.id.signOutButton) as Button).visibility = View.GONE
        setCredentialFieldsVisibility(View.GONE)
        (findViewById(R.id.loggedInAsTextview) as TextView).visibility = View.VISIBLE
        (findViewById(R.id.loggedInAsTextview) as TextView).text = getString(R.string.signed_in_as_1s, "Anonymous")
        (findViewById(R.id.backButton) as Button).visibility = View.GONE
        (findViewById(R.id.signInAnonButton) as Button).visibility = View.GONE
        (findViewById(R.id.anonPermanentButton) as Button).visibility = View.VISIBLE
        (findViewById(R.id.confirmButton) as Button).visibility = View.VISIBLE
        (findViewById(R.id.confirmButton) as Button).text = getString(R.string.Logs)
        setAdChoiceVisible(true)
    }

    /**
     * Clears the fields as well as hiding them, so typed input is dropped when the user leaves a
     * form this way.
     */
    fun showInitialState() {
        hideKeyboard(this@UserActivity)
        authMode = modeNone
        enableConfirmButton()
        setAuthButtonsVisibility(View.VISIBLE)
        setCredentialFieldsVisibility(View.GONE)
        clearCredentialFields()
        (findViewById(R.id.signInAnonButton) as Button).visibility = View.VISIBLE
        setAdChoiceVisible(false)
    }

    /**
     * The AuthManager has to exist before the show...State calls because each of them reads
     * userHandler. The ad text then starts from the consent status that ConsentInformation
     * currently holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        userHandler = AuthManager(this)
        if(userHandler.isSignedIn()) {
            if(userHandler.getUser().isAnonymous()) {
                showAnonymousState()
            } else {
                showLoggedInState()
            }
        } else {
            showInitialState()
        }
        setAdChoiceText(ConsentInformation.getInstance(this).consentStatus)

    }

    /**
     * onResume also runs right after onCreate, so the layout is picked twice on first start. On
     * return from LogListActivity it re-enables confirm and hides the progress bar left over from
     * the click. An open form is kept, with what was typed in it.
     */
    override fun onResume() {
        // The two steps below run before the mode check, so they apply even while a form stays
        // open.
        super.onResume()
        enableConfirmButton()
        (findViewById(R.id.userActivityProgressBar) as ProgressBar).visibility = View.INVISIBLE
        if (authMode != modeNone) return
        // With no form open, the view is rebuilt from the current sign-in status. This catches
        // sign-in or sign-out changes that happened while the activity was in the background.
        if(userHandler.isSignedIn()) {
            if(userHandler.getUser().isAnonymous()) {
                showAnonymousState()
            } else {
                showLoggedInState()
            }
        } else {
            showInitialState()
        }
    }

    /**
     * Lets code outside this class refresh the ad-choice text on a given UserActivity. It can
     * reach setAdChoiceText, which is private, because a companion object has access to its
     * class's private members.
     */
    companion object {
        @JvmStatic fun adChoiceStatusChanged(activity: UserActivity, newStatus: ConsentStatus) {
            activity.setAdChoiceText(newStatus)
        }
    }

}
