/*
 * Turns the rows of a SimulatorIpsInfo into tab-separated text and writes it to a file as UTF-8.
 * saveIps ensures the file exists and overwrites it with the result of toIpsText. Any failure is
 * printed as a stack trace and then swallowed, so callers get no error signal.
 */
package com.mitanor.market.simulator

import com.blankj.utilcode.util.FileUtils
import com.mitanor.market.simulator.bean.SimulatorIpsInfo
import java.io.File
import java.io.FileOutputStream

class SimulatorIpsExporter {
    companion object {
        @JvmStatic
        fun saveIps(ipsFilePath: String, ipsInfo: SimulatorIpsInfo) {
            try {
                val file = File(ipsFilePath)
                FileUtils.createOrExistsFile(file)
                FileOutputStream(file).use {
                    it.write(toIpsText(ipsInfo).toByteArray(Charsets.UTF_8))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Produces one line per non-null row and skips null rows entirely. Because index_data is
         * always below data.size, every item is followed by a tab, so the row ["a","b"] becomes
         * "a\tb\t\n".
         */
        fun toIpsText(ipsViewModel: SimulatorIpsInfo): String {
            val stringBuilder = StringBuilder()
            val datas = ipsViewModel.ipsDats
            // A null list gives size 0, and the loop below does not run, so the result is an empty
            // string.
            val size = datas?.size ?: 0
            datas?.forEachIndexed { index, data ->
                data?.forEachIndexed { index_data, item ->
                    stringBuilder.append(item)
                    if (index_data < data.size) {
                        stringBuilder.append("\t")
                    }
                }
                if (data != null && index < size) {
                    stringBuilder.append("\n")
                }
            }
            return stringBuilder.toString()
        }
    }
}
