package fileslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obromex.fastclean.R

/**
 * One item_deleting_file row per entry. All rows count from the start, but each stays hidden until
 * showNextItem reveals it, in list order.
 */
class FilesAdapter(private val items: MutableList<String>) : RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {

    private var shownCount = 0

    class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fileText: TextView = view.findViewById(R.id.tv_file)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_deleting_file, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        holder.fileText.text = items[position]
        holder.itemView.visibility = if (position < shownCount) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int = items.size

    /**
     * Reveals the next hidden row; does nothing once every row is shown.
     */
    fun showNextItem() {
        if (shownCount < items.size) {
            notifyItemChanged(shownCount++)
        }
    }
}
