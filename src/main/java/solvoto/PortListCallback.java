/*
 * Receives port snapshots from a connection and turns each pair of consecutive snapshots into
 * per-port rates for the ports view model. Each snapshot is first appended to portHistory under
 * that object's lock, and the previous entry is kept as the baseline. Under the summary lock,
 * ports are then paired with the baseline by position, and the result is stored in the summary and
 * posted to portData. Connection state is published through connected, and a disconnect restarts
 * the countdown.
 */
package solvoto;

import com.lorsara.sse.network.data.ActPortsResponse;
import com.lorsara.sse.network.data.PortResponse;

import java.util.ArrayList;

import diagview.ActPortSummary;
import kotlin.jvm.internal.Intrinsics;
import my.data.ActPortData;
import app.listener.ActivityPortsListener;

public final class PortListCallback implements ActivityPortsListener
{
	public final SwitchActPortsViewModel viewModel;

	public PortListCallback(SwitchActPortsViewModel viewModel)
	{
		this.viewModel = viewModel;
	}

	@Override public final void onConnect() {}

	/**
	 * Errors are only checked for a non-null message; no state changes.
	 */
	@Override public final void onError(String message) {
		Intrinsics.checkNotNullParameter(message, "message");
	}

	@Override
	public final void onDisconnect() {
		// postValue is used so this can run off the main thread.
		this.viewModel.connected.postValue(Boolean.FALSE);
		kotlinx.coroutines.Job countdownJob = this.viewModel.countdownJob;
		// The countdown restarts only when a countdown job exists and is still active.
		boolean running = countdownJob != null && countdownJob.isActive();
		if(running)
		{
			this.viewModel.startCountdown();
		}
	}

	@Override
	public final void onPorts(ActPortsResponse portList) {
		Intrinsics.checkNotNullParameter(portList, "portList");
		this.viewModel.connected.postValue(Boolean.TRUE);

		SwitchActPortsViewModel model = this.viewModel;
		ActPortsResponse lastPortList;
		// Reading the previous entry and appending the new one happen under one lock, so two
		// concurrent responses cannot both see the same baseline.
		synchronized(model.portHistory)
		{
			lastPortList = model.portHistory.last();
			model.portHistory.add(portList);
		}

		SwitchActPortsViewModel model2 = this.viewModel;
		synchronized(model2.summary)
		{
			// With no earlier snapshot there is nothing to diff, so the first response only
			// updates connected and the history.
			if(lastPortList != null)
			{
				// Snapshot times 1000 and 3000 give a delta of 2000, which each port entry carries
				// as its interval.
				long delta = portList.time - lastPortList.time;
				ArrayList<ActPortData> ports = new ArrayList<ActPortData>();
				Iterable items = portList.ports;

				int index = 0;
				for(Object elem : items)
				{
					int nextIndex = index + 1;
					// Guards the position counter against int overflow.
					if(index < 0)
					{
						kotlin.collections.CollectionsKt.throwIndexOverflow();
						throw null;
					}

					PortResponse port = (PortResponse)elem;

					// Ports are matched by position, so the baseline must list at least as many
					// ports as the new snapshot, in the same order.
					PortResponse lastPort = lastPortList.ports.get(index);
					// byte counters are turned into bit counts
					ActPortData p = new ActPortData(
						port.crc - lastPort.crc,
						port.id, port.linkSpeed,
						8L * (port.rx - lastPort.rx),
						8L * (port.tx - lastPort.tx),
						delta
					);
					ports.add(index, p);
					index = nextIndex;
				}

				Object data = model2.summary.getValue();
				// The summary must already hold a value; a null value throws here.
				Intrinsics.checkNotNull(data);
				((ActPortSummary)data).setPorts(ports);
				androidx.lifecycle.MutableLiveData live = model2.summary;
				// The summary object was changed in place, so its same value is posted again to
				// notify observers.
				live.postValue(live.getValue());
				model2.portData.postValue(ports);
			}

		}
	}
}
