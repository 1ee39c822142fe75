package com.lorsara.telrotra.NwDashboard.general.radio

import app.binding.PowerLevelBinding
import com.lorsara.util.ezmcloud.model.NetworkWideAP
import my.util.RadioSettingUtil

// The radio page reads these values under their Java-style names.
fun NetworkWideAP.getRadios() = radios
fun NetworkWideAP.getRadios_outdoor() = radios_outdoor
fun RadioSettingUtil.getNetworkRadio24() = networkRadio24
fun RadioSettingUtil.getNetworkRadio5() = networkRadio5
fun RadioSettingUtil.getNetworkRadio6() = networkRadio6

// The power level row's labels, as the radio page names them.
val PowerLevelBinding.tvLow get() = tvPowerLow
val PowerLevelBinding.tvMedium get() = tvPowerMedium
val PowerLevelBinding.tvHigh get() = tvPowerHigh
val PowerLevelBinding.tvVeryHigh get() = tvPowerVeryHigh
val PowerLevelBinding.tvMax get() = tvPowerMax

// Radio flags read as Java-style calls.
fun com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo.isExcludeDFS() = isExcludeDFS
fun com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo.isZeroWaitDFSEnabled() = isZeroWaitDFSEnabled
fun com.lorsara.util.ezmcloud.model.NetworkWideRadioInfo.is_mesh_enable() = is_mesh_enable
