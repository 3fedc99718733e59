package app.cpuscanner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obromex.fastclean.R
import model.AppInfo

/**
 * One item_app_cooling row (icon and name) per app. The adapter removes from its own copy, so the
 * caller's list (AppListLoader's cache) keeps every app for the next cooling.
 */
class CpuAppsAdapter(apps: ArrayList<AppInfo>) : RecyclerView.Adapter<CpuAppsAdapter.AppViewHolder>() {

    private val apps = ArrayList(apps)

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImage: ImageView = view.findViewById(R.id.iv_icon)
        val nameText: TextView = view.findViewById(R.id.tv_app_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_cooling, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = apps[position]
        holder.iconImage.setImageDrawable(app.icon)
        holder.nameText.text = app.name
    }

    override fun getItemCount(): Int = apps.size

    /**
     * Drops the first row; does nothing when the list is already empty.
     */
    fun removeFirstItem() {
        if (apps.isEmpty()) return
        apps.removeAt(0)
        notifyItemRemoved(0)
    }
}
