/*
 * Builds one flat list from the two-dimensional boot and entry grids of ScreenScaler, recording
 * each entry's grid coordinates so a tapped position maps back to its cell. A tap saves the boot
 * amount or signals DashBoard, and the close button does neither. All three paths end the screen
 * with the same slide-out.
 */
package com.cytavan.pusoydos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

import java.util.ArrayList;

/**
 * Lists the tables of ScreenScaler.bootTable with their entry values. Choosing one the chips allow
 * (chips of at least 5 x its entry, as DashBoard's play rule) stores its boot amount and closes;
 * DashBoard shows it on return. Otherwise DashBoard is told to show its out-of-chips dialog.
 */
public class PlayOnTable extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {

    /**
     * The shared ScreenScaler instance, read for the bootTable and entryTable grids.
     */
    ScreenScaler config = ScreenScaler.getInstance();

    /** The {row, column} of each listed table, in list order. */
    private final ArrayList<int[]> cells = new ArrayList<int[]>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playontable);

        ArrayList<String> labels = new ArrayList<String>();
        // Row-major order: a 2x3 grid gives (0,0), (0,1), (0,2), (1,0) and so on. entryTable must
        // be at least as large as bootTable, or the lookup throws.
        for (int row = 0; row < config.bootTable.length; row++) {
            for (int col = 0; col < config.bootTable[row].length; col++) {
                cells.add(new int[] { row, col });
                labels.add(getString(R.string.table_item, config.bootTable[row][col],
                        config.entryTable[row][col]));
            }
        }
        ListView list = findViewById(R.id.table_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(this);
        findViewById(R.id.table_close).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] cell = cells.get(position);
        // The 5L makes the product a long, so a large int entry cannot overflow. Example: an entry
        // of 1000 needs at least 5000 chips.
        if (config.entryTable[cell[0]][cell[1]] * 5L <= PreferenceManager.getChips()) {
            PreferenceManager.setBootAmount(config.bootTable[cell[0]][cell[1]]);
        } else if (DashBoard.handler != null) {
            // DashBoard's out-of-chips dialog, whose Buy Chips opens Store, shows on return.
            DashBoard.handler.sendEmptyMessage(3051);
        }
        // The screen closes in every case, even when DashBoard's handler is null and nothing was
        // sent.
        close();
    }

    @Override
    public void onClick(View v) {
        close();
    }

    private void close() {
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
