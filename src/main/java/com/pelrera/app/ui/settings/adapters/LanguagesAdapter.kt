/*
 * Binds languages to list rows that show a flag, a name, the user's level when a course exists,
 * and a check mark on the session user's current learning language. getView pairs each Language
 * with its UserCourseState through getUserLevel and reads the session user. Clicks on the level
 * text and on the row go to the optional OnActionPerformed listener, and the current language's
 * row ignores clicks. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.pelrera.app.ui.settings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelrera.app.R
import com.pelrera.app.extensions.fromHtml
import com.pelrera.app.extensions.getCompatDrawable
import com.pelrera.app.helpers.LanguageHelper
import com.pelrera.app.managers.SessionManager
import com.pelrera.app.models.Language
import com.pelrera.app.models.wall.Level
import com.pelrera.app.models.UserCourseState
import com.pelrera.app.ui.settings.OnActionPerformed
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LanguagesAdapter(
    private val context: Context,
    private val languages: List<Language>,
    private val languagesUserIsLearning: List<UserCourseState>,
    private val listener: OnActionPerformed?
) : BaseAdapter(), KoinComponent  {

    private val inflater = LayoutInflater.from(context)
    /**
     * Resolved from Koin once, but the user is read again on every getView, so each bind reflects
     * the current learning language.
     */
    private var sessionManager: SessionManager = get()

    override fun getCount() = languages.size

    override fun getItem(position: Int) = languages[position]

    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val language = languages[position]
        var convertView = convertView
        var holder: ViewHolder
        val userLevel = getUserLevel(language.languageId)

        // A fresh row is inflated and its child views are cached in a ViewHolder stored as the
        // tag. A recycled row reuses that holder instead of searching the view tree again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_language_manager_language_item, null)
            holder = ViewHolder().apply {
                row = convertView.findViewById(R.id.language_row)
                flagImage = convertView.findViewById(R.id.image_flag)
                languageText = convertView.findViewById(R.id.text_language)
                levelText = convertView.findViewById(R.id.text_level)
                selectedImage = convertView.findViewById(R.id.image_selected)
            }
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        holder.flagImage.setImageDrawable(context.getCompatDrawable(LanguageHelper.getFlag(language.languageId)))
        holder.languageText.text = LanguageHelper.getLanguage(context, language.languageId)
        if (userLevel != null) {
            // Shows the level description followed by the level name in parentheses, underlined
            // through HTML to mark it as clickable.
            val levelName = "${LanguageHelper.getLanguageLevelDescription(context, userLevel.id)} (${userLevel.name})"
            holder.levelText.text = "<u>$levelName</u>".fromHtml()
            holder.levelText.visibility = VISIBLE
            holder.levelText.setOnClickListener{
                listener?.onLevelClicked(language, userLevel.id)
            }
        } else {
            holder.levelText.visibility = GONE
            // Replaces the previous handler, because a recycled row may still carry a listener
            // bound to another language's level.
            holder.levelText.setOnClickListener{ }            
        }
        val user = sessionManager.user
        if (user != null && language.languageId == user.learningLanguageId) {
            holder.selectedImage.visibility = VISIBLE
            // Clearing the handler keeps a recycled row from reporting a click for the language
            // that is already selected.
            holder.row.setOnClickListener{}
        } else {
            holder.selectedImage.visibility = GONE
            holder.row.setOnClickListener{ 
                // A language without a course falls back to its first level id, so it needs at
                // least one. isLearning tells the listener whether the id came from an existing
                // course.
                val userLevelId = userLevel?.id ?: language.levelIds[0]
                val isLearning = userLevel != null
                listener?.onLanguageClicked(language.languageId, userLevelId, isLearning)
            }
        }

        return convertView!!
    }

    /**
     * Returns the level from the first course state whose language id matches, or null when none
     * matches.
     */
    private fun getUserLevel(languageId: Int): Level? {
        languagesUserIsLearning.forEach {
            if (languageId == it.idLanguage) {
                return it.linguLevel
            }
        }
        return null
    }

    inner class ViewHolder {
        lateinit var row: LinearLayout
        lateinit var flagImage: ImageView
        lateinit var languageText: TextView
        lateinit var levelText: TextView
        lateinit var selectedImage: ImageView
    }
}
