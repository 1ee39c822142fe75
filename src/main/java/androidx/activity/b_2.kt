package androidx.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.compose.ui.platform.a2_2
import androidx.compose.ui.platform.b2_2
import androidx.compose.ui.platform.s_2
import androidx.compose.ui.platform.v_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.k_2

import com.google.firebase.messaging.FirebaseMessaging
import com.lorsara.telrotra.Login.Activity_Login
import com.lorsara.telrotra.Login.VerifyCodeFragment
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.RealtimeSocketService
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashPageEditor
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SplashSettingActivity
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity
import com.lorsara.telrotra.R
import com.lorsara.telrotra.Registration.RegisterMainActivity
import com.lorsara.telrotra.test.LocalConnection.LocalConnectionActivity
import com.lorsara.telrotra.test.LocalConnection.LocalIpv4SettingActivity
import com.lorsara.telrotra.test.LocalConnection.LocalVlanSettingActivity

import app.ssid.SplashPageFragment

import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import my.util.EzmUtils

import tasks.CacheRefreshTask

import dashboard.DelayedViewHolder

import devicedetail.ReplaceDeviceCallback

import x1.d_2

import z1.w_2

/** Runs one of several posted actions, chosen by [m], against the object [z]. */
class b_2(@JvmField val m: Int, @JvmField val z: Any) : Runnable {
    override fun run() {

        // z must have the type that the branch for m expects, or the cast throws
        // ClassCastException.
        when (m) {
            0 -> (z as ComponentActivity).invalidateMenu()
            1 -> m0.o_2.a(z as m0.o_2)
            2 -> with(z as s_2) {
                a.a(true)
                v(a.semanticsOwner.a(), r)
                val newSemanticsNodes: Map<Int, b2_2> = g()
                // The previous scroll scopes are copied before u is cleared so that a node whose
                // scope still exists reuses it and only new ones are created.
                val oldScrollScopes = ArrayList(u)
                u.clear()
                for (id in newSemanticsNodes.keys) {
                    val oldNode = q[id] as s_2.f_2? ?: continue
                    val newNode = newSemanticsNodes[id]?.a!!
                    var propertyChanged = false
                    for (entry in newNode.f) {
                        var newlyObservingScroll = false
                        if (entry.key == x1.s_2.m || entry.key == x1.s_2.n) {
                            var scope: a2_2? = a9.a_2.P0(id, oldScrollScopes)
                            if (scope == null) {
                                scope = a2_2(id, u)
                                newlyObservingScroll = true
                            }
                            u.add(scope)
                        }
                        // Unchanged values are skipped unless a scroll scope was just created for
                        // this node, which forces the scroll branch to run once.
                        if (!newlyObservingScroll && entry.value == x1.l_2.a(oldNode.a, entry.key)) continue
                        val key = entry.key
                        if (key == x1.s_2.d_4) {
                            val paneTitle = entry.value as String
                            // Only a title change on a node that already had one is reported here;
                            // panes that newly appear are reported in the loop after this one.
                            if (oldNode.a.e(x1.s_2.d_4)) {
                                t(id, 8, paneTitle)
                            }
                        } else if (key == x1.s_2.b_4 || key == x1.s_2.x || key == x1.s_2.c_4) {
                            s_2.s(this, p(id), 2048, 64, 8)
                            s_2.s(this, p(id), 2048, 0, 8)
                        } else if (key == x1.s_2.w) {
                            val role = x1.l_2.a(newNode.f(), x1.s_2.q)
                            if (role != null && role.a == 4) {
                                if (x1.l_2.a(newNode.f(), x1.s_2.w) == true) {
                                    val event: AccessibilityEvent = c(p(id), 4)
                                    val mergedNode = x1.q_2(newNode.a, true)
                                    val contentDescription = x1.l_2.a(mergedNode.f(), x1.s_2.a_5)
                                    val stringContentDescription: String? =
                                        if (contentDescription != null) cb.a_2.E(contentDescription) else null
                                    val text = x1.l_2.a(mergedNode.f(), x1.s_2.s)
                                    val stringText: String? = if (text != null) cb.a_2.E(text) else null
                                    if (stringContentDescription != null) {
                                        event.contentDescription = stringContentDescription
                                    }
                                    if (stringText != null) {
                                        event.text.add(stringText)
                                    }
                                    q(event)
                                } else {
                                    s_2.s(this, p(id), 2048, 0, 8)
                                }
                            } else {
                                s_2.s(this, p(id), 2048, 64, 8)
                                s_2.s(this, p(id), 2048, 0, 8)
                            }
                        } else if (key == x1.s_2.a_5) {
                            @Suppress("UNCHECKED_CAST")
                            r(p(id), 2048, 4, entry.value as List<String>)
                        } else if (key == x1.s_2.t) {
                            if (a9.a_2.t1(newNode)) {
                                // A missing text counts as empty, so gaining or losing text is
                                // reported as a full insert or removal.
                                val oldText: CharSequence = s_2.i(oldNode.a) ?: ""
                                val newText: CharSequence = s_2.i(newNode.f) ?: ""
                                val oldLength = oldText.length
                                val newLength = newText.length
                                val minLength = if (oldLength > newLength) newLength else oldLength
                                var startCount = 0
                                // Counts the common prefix, then the common suffix within what is
                                // left, so the two never overlap. For old "abcd" and new "abXd"
                                // this gives startCount 2, endCount 1, removedCount 1 and
                                // addedCount 1.
                                while (startCount < minLength && oldText[startCount] == newText[startCount]) {
                                    startCount++
                                }
                                var endCount = 0
                                while (endCount < minLength - startCount &&
                                    oldText[oldLength - 1 - endCount] == newText[newLength - 1 - endCount]
                                ) {
                                    endCount++
                                }
                                val removedCount = oldLength - endCount - startCount
                                val addedCount = newLength - endCount - startCount
                                val textChangedEvent: AccessibilityEvent = c(p(id), 16)
                                textChangedEvent.fromIndex = startCount
                                textChangedEvent.removedCount = removedCount
                                textChangedEvent.addedCount = addedCount
                                textChangedEvent.beforeText = oldText
                                textChangedEvent.text.add(s_2.y(newText))
                                q(textChangedEvent)
                            } else {
                                s_2.s(this, p(id), 2048, 2, 8)
                            }
                        } else if (key == x1.s_2.u) {
                            val newText = s_2.i(newNode.f)
                            val textString: String = newText?.m ?: ""
                            // packed range: start in the high 32 bits
                            val range = newNode.f.g(x1.s_2.u).a
                            q(
                                d(
                                    p(id),
                                    (range shr 32).toInt(),
                                    w_2.c(range),
                                    textString.length,
                                    s_2.y(textString) as String
                                )
                            )
                            u(newNode.g)
                        } else if (key == x1.s_2.m || key == x1.s_2.n) {
                            k(newNode.c_4)
                            // The scope was added to u earlier in this same iteration, so this
                            // lookup is expected to succeed.
                            val relevantScope = a9.a_2.P0(id, u)!!
                            relevantScope.C = x1.l_2.a(newNode.f, x1.s_2.m)
                            relevantScope.D = x1.l_2.a(newNode.f, x1.s_2.n)
                            if (relevantScope.isValid) {
                                a.snapshotObserver.a(relevantScope, v, v_2(this, relevantScope))
                            }
                        } else if (key == x1.s_2.k) {
                            val isPassword = entry.value as Boolean
                            if (isPassword) {
                                q(c(p(newNode.g), 8))
                            }
                            s_2.s(this, p(newNode.g), 2048, 0, 8)
                        } else if (key == x1.j_2.p) {
                            val newActions: List<d_2> = newNode.f.g(x1.j_2.p)
                            val oldActions: List<d_2>? = x1.l_2.a(oldNode.a, x1.j_2.p)
                            if (oldActions != null) {
                                // each action contributes only a null entry
                                val newActionSet: MutableSet<Any?> = LinkedHashSet()
                                repeat(newActions.size) { newActionSet.add(null) }
                                val oldActionSet: MutableSet<Any?> = LinkedHashSet()
                                repeat(oldActions.size) { oldActionSet.add(null) }
                                propertyChanged =
                                    !(newActionSet.containsAll(oldActionSet) && oldActionSet.containsAll(newActionSet))
                            } else if (newActions.isNotEmpty()) {
                                propertyChanged = true
                            }
                        } else if (entry.value is x1.a_2) {
                            val action = entry.value as x1.a_2
                            val other = x1.l_2.a(oldNode.a, entry.key)
                            // Values count as the same when they are the identical object, or when
                            // their a fields are equal and their b fields are both null or both
                            // non-null.
                            val same = if (action !== other) {
                                if (other is x1.a_2) {
                                    action.a == other.a &&
                                        (action.b != null || other.b == null) &&
                                        (action.b == null || other.b != null)
                                } else {
                                    false
                                }
                            } else {
                                true
                            }
                            propertyChanged = !same
                        } else {
                            propertyChanged = true
                        }
                    }
                    // Keys that are in the old configuration but missing from the new one also
                    // count as a change.
                    if (!propertyChanged) {
                        for (oldEntry in oldNode.a) {
                            if (!newNode.f().e(oldEntry.key)) {
                                propertyChanged = true
                                break
                            }
                        }
                    }
                    if (propertyChanged) {
                        s_2.s(this, p(id), 2048, 0, 8)
                    }
                }
                // Pane ids whose node is gone or has lost its title are dropped, and an event is
                // sent with the title from the previous snapshot.
                val paneIterator = p.a_2()
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val node = g()[paneId]?.a
                    if (node != null && node.f().e(x1.s_2.d_4)) {
                        continue
                    }
                    p.remove(paneId)
                    val oldNode = q[paneId] as s_2.f_2?
                    val oldConfig = oldNode?.a
                    val paneTitle = if (oldConfig != null) x1.l_2.a(oldConfig, x1.s_2.d_4) else null
                    t(paneId, 32, paneTitle)
                }
                // q is rebuilt from the current nodes so that the next run compares against this
                // snapshot.
                q.clear()
                for ((key1, value) in g().entries) {
                    // p.add returns true only for an id not yet tracked, so each pane gets one
                    // appearance event.
                    if (value.a.f().e(x1.s_2.d_4) && p.add(key1)) {
                        t(key1, 16, value.a.f.g(x1.s_2.d_4))
                    }
                    q[key1] = s_2.f_2(value.a, g())
                }
                r = s_2.f_2(a.semanticsOwner.a(), g())
                s = false
            }
            3 -> (z as Function0<*>).invoke()
            4 -> {
                val owner = z as c0_2
                // ON_PAUSE is sent only when z is zero, and A records that it was sent.
                if (owner.z == 0) {
                    owner.A = true
                    owner.D.f(k_2.a_2.ON_PAUSE)
                }
                // ON_STOP needs A to be set, so it cannot go out before ON_PAUSE.
                if (owner.m == 0 && owner.A) {
                    owner.D.f(k_2.a_2.ON_STOP)
                    owner.B = true
                }
            }

            5 -> {
                androidx.profileinstaller.c_2.b(
                    z as Context,
                    Executor { runnable -> runnable.run() },
                    androidx.profileinstaller.c_2.a,
                    false
                )
            }
            6 -> {
                e_2.d(z)
                throw NullPointerException()
            }
            7 -> with(z as t4.h) {
                // The locks are taken in the order k, then h_3, and g is closed while k is still
                // held.
                synchronized(k) {
                    f = false
                    val observed = h_3
                    synchronized(observed) {
                        Arrays.fill(observed.b, false)
                        observed.d = true
                    }
                    val closeable = g
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            8 -> {
                z as t4.k_2
                throw NullPointerException()
            }
            9 -> {
                val reason = z as e8.n_2
                // The call runs only when w8.a_2.b returns false. Any throwable goes to w8.a_2.a
                // and is not rethrown.
                if (!w8.a_2.b(e8.h::class.java)) {
                    try {
                        e8.h.d(reason)
                    } catch (e: Throwable) {
                        w8.a_2.a(e8.h::class.java, e)
                    }
                }
            }
            10 -> (z as r8.r_2.b_2).onError()
            11 -> {
                @Suppress("UNCHECKED_CAST")
                ((z as Array<g9.d_2>)[0] as g9.f_2).a()
            }
            12 -> with(z as Activity_Login) {
                // getInstance is called while holding the FirebaseMessaging class lock.
                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(he.c_2.c())
                }
                messaging.c().b(x9.b_2(13, loginHelper))
                // Auto-login starts only when no login is already in progress, so two logins never
                // run at once.
                if (isAutoLogin && !loginHelper.isLoggingIn) {
                    loginHelper.login(
                        null,
                        null,
                        false
                    )
                }
            }
            13 -> with(z as VerifyCodeFragment) {
                btnConfirm.callOnClick()
            }

            14 -> with(z as CacheRefreshTask) {
                host.silentMode.update(false)
            }
            15 -> with(z as ReplaceDeviceCallback) {
                activity.showProgress(false)
            }

            16 -> with(z as RealtimeSocketService) {
                val currentDateTime = Calendar.getInstance().time
                // Float division and then truncation, so 4999 ms gives 4 seconds and no timeout.
                // The timeout needs at least 5000 ms.
                val seconds = ((currentDateTime.time - lastUpdateTime) / 1000.0f).toInt()
                if (RealtimeSocketService.DEBUG) Log.w("REALTIME_SOCKET_SERVICE", "Seconds: $seconds")
                if (seconds >= 5) {

                    val i = Intent("BROADCAST_CONNECTING_UI")
                    val typeList = ArrayList(
                        listOf(
                            RealtimeSocketService.TYPE_DEVICE,
                            RealtimeSocketService.TYPE_RADIO,
                            RealtimeSocketService.TYPE_PORT,
                            RealtimeSocketService.TYPE_CLIENT
                        )
                    )
                    i.putStringArrayListExtra("INTENT_EXTRA_ARRAY", typeList)
                    // Listeners are told that all four data types are reconnecting.
                    broadcast(i)

                    isScheduled = false
                    // Both timeout fields must be non-null whenever this timeout fires, otherwise
                    // the !! throws. They are cancelled and shut down before being cleared.
                    timeoutFuture!!.cancel(true)
                    timeoutExecutor!!.shutdownNow()
                    timeoutFuture = null
                    timeoutExecutor = null

                    setConnected(false)

                    // The check is posted again as case 16, 5 seconds later, on a new
                    // single-thread executor.
                    Executors.newSingleThreadScheduledExecutor()
                        .schedule(h(16, this), 5, TimeUnit.SECONDS)
                }
            }
            17 -> (z as RealtimeSocketService.SocketCallback).`this$0`.reconnect()
            18 -> with(z as DashboardDeviceDetailActivity) {
                presenter.updateMeshEnable(
                    networkId,
                    deviceMac,
                    isMeshEnable
                )
                // The local config is updated after the presenter call so that it matches the
                // value that was sent.
                deviceInfo.config.is_mesh_enable = isMeshEnable
            }
            19 -> with(z as DashboardDeviceDetailActivity_switch) {
                binder.binding.tvDeviceName.text = EzmUtils.convertNullString(deviceName, false)
                binder.setLoading(false)
            }
            20 -> with(z as DelayedViewHolder) {
                targetView.visibility = View.VISIBLE
            }
            21 -> with((z as SplashSettingActivity).dialogHelper) {
                // The flag is reset before show().
                isDismissed = false
                dialog.show()
            }
            22 -> with(z as SplashPageFragment) {
                webView.loadData(
                    "",
                    "text/html; charset=utf-8",
                    "base64"
                )
                previewContainer.postInvalidateOnAnimation()
            }
            23 -> with((z as SplashPageEditor.UploadCallback).`this$0`) {
                listener.onPageUpdated(pageData)
            }

            24 -> with(z as PortDetailActivity) {
                findViewById<View>(R.id.tv_cancel).callOnClick()
            }

            25 -> with(z as RegisterMainActivity) {
                val navController = dk.e0_2.y(this)
                // When the launching intent has no extras, j3.d_2.a() supplies the bundle instead.
                val bundle = intent.extras ?: j3.d_2.a()
                navController.m(R.id.action_registrationFragment_pop, bundle, null)
            }

            27 -> with((z as LocalConnectionActivity.ConnectionCallback).`this$0`) {
                showLoading(false)
            }

            28 -> with(z as LocalIpv4SettingActivity) {
                applyIpv4Settings()
            }

            else -> with(z as LocalVlanSettingActivity) {
                applyVlanSettings()
            }
        }
    }
}
