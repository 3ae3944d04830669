/*
 * Builds a weather detail screen that binds a ForecastViewModel's LiveData streams to two
 * horizontal lists, a scrolling strip, a saved-places list, a search-results list and a summary
 * header. initView wires the views and listeners. It then either asks a WeatherLoader for a place,
 * when the view model holds no city id, or refreshes data for the city it already holds. Text
 * typed in the search field goes to the view model, whose alerts stream decides which of the two
 * city lists is visible; tapping a city selects it and writes its name into the field. The
 * weatherLoader field is shared by setup, result forwarding and teardown, and is released on
 * destroy or after a result with flag 0.
 */
package com.pelnotia

import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import unnamed.AdHost
import unnamed.setDebouncedClickListener
import unnamed.BaseActivity
import unnamed.CitySearchAdapter
import unnamed.CityItem
import unnamed.DailyItem
import unnamed.DelegatingAdsFacade
import unnamed.EventBuilder
import unnamed.ForecastViewModel
import unnamed.FsweatherDetailBinding
import unnamed.HourlyAdapter
import unnamed.InputMethods
import unnamed.Logger2
import unnamed.HourlyItem
import unnamed.PlaceItem
import unnamed.PrimaryAdapter
import unnamed.ResourceIds2
import unnamed.SingletonRunner
import unnamed.SpacingDecoration
import unnamed.WeatherLoader
import unnamed.WeatherInfo
import unnamed.XorCipher
import unnamed.showInterstitial

/**
 * Implements AdHost so ad code can ask this screen for its banner containers, an ad tag, a
 * lifecycle owner and an entrance name.
 */
class FsWeatherDetailActivity : BaseActivity<FsweatherDetailBinding>(ResourceIds2.activity_fsweather_detail), AdHost {

    /**
     * Each lazy field builds its object on first access; the view model comes from
     * ViewModelProvider, so it is scoped to this activity.
     */
    private val viewModel: Lazy<ForecastViewModel> = lazy { this.createViewModel(this) }
    private val primaryAdapter: Lazy<PrimaryAdapter> = lazy { this.createPrimaryAdapter() }
    private val hourlyAdapter: Lazy<HourlyAdapter> = lazy { this.createHourlyAdapter() }
    /**
     * Two separate CitySearchAdapter instances keep the saved-places and search-result items apart
     * while sharing one click handler.
     */
    private val secondaryAdapter: Lazy<CitySearchAdapter> = lazy { this.createSecondaryAdapter() }
    private val tertiaryAdapter: Lazy<CitySearchAdapter> = lazy { this.createTertiaryAdapter() }
    private val itemClickHandler: (CityItem) -> Unit = { fa -> onPlaceChosen(this, fa) }
    private val decorationA: Lazy<SpacingDecoration> = lazy { this.createDecorationA(this) }
    private val decorationB: Lazy<SpacingDecoration> = lazy { this.createDecorationB(this) }

    private var weatherLoader: WeatherLoader? = null
    /**
     * Running sum of every horizontal dx reported by primaryList, used as the absolute x position
     * of hourlyStrip.
     */
    private var scrollOffset: Int = 0

    override fun initView(bundle: Bundle?) {
        DelegatingAdsFacade.INSTANCE.preloadAd(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            this,
            this,
            true,
            null,
            null
        )

        // Runs before location is read further down, so a city passed through start() decides
        // which loading branch is taken.
        getViewModel().loadFromIntent(intent)

        val n = getBinding()

        // hourlyList shows PrimaryAdapter, which is fed from the hourlyItems stream.
        n.hourlyList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        n.hourlyList.adapter = getPrimaryAdapter()
        n.hourlyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var dragging = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The flag is set on the first DRAGGING state of a gesture and cleared only when
                // scrolling returns to IDLE.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !dragging) dragging = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) dragging = false
            }
        })

        // primaryList shows HourlyAdapter, fed from dailyItems, and its scrolling drives
        // hourlyStrip.
        n.primaryList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        n.primaryList.adapter = getHourlyAdapter()
        n.primaryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var dragging = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !dragging) dragging = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE) dragging = false
            }
            // Example: scrolls of dx 30 and then -10 leave scrollOffset at 20, so the strip is
            // moved to x = 20 and follows the list pixel for pixel.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Keep the strip in step with the horizontal list
                scrollOffset += dx
                getBinding().hourlyStrip.scrollTo(scrollOffset, 0)
            }
        })

        n.savedPlacesList.layoutManager = LinearLayoutManager(this)
        n.savedPlacesList.adapter = getSecondaryAdapter()
        // Both city lists route taps to itemClickHandler, and so to onPlaceChosen.
        getSecondaryAdapter().setOnItemClickListener(itemClickHandler)

        n.searchResultsList.layoutManager = LinearLayoutManager(this)
        n.searchResultsList.adapter = getTertiaryAdapter()
        getTertiaryAdapter().setOnItemClickListener(itemClickHandler)

        // Focus is requested on ACTION_DOWN, and returning false lets the EditText still handle
        // the touch itself for the cursor and keyboard.
        n.searchField.setOnTouchListener { v, ev -> onSearchTouch(v, ev) }
        n.searchField.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(n, v, hasFocus) }

        // afterTextChanged also fires for setText calls made in code, so clearing the field or
        // filling it from a chosen city runs a search as well.
        n.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let { getViewModel().search(it.toString()) }
            }
        })

        n.clearButton.let { v ->
            setDebouncedClickListener(v) { clearSearchText(n, it) }
        }

        // This view is visible only while the search field has focus, as set in
        // onSearchFocusChanged.
        n.hideKeyboardView.setOnClickListener { hideKeyboard() }

        observeViewModel()

        val current: CityItem? = getViewModel().location.value
        weatherLoader = WeatherLoader(this)

        // With no city, or a city whose id is empty, the loader is asked for a place and answers
        // through onPlaceSelected; otherwise data is refreshed for the held city straight away.
        if (current == null || TextUtils.isEmpty(current.cityId)) {
            weatherLoader?.setOnResult { flag, place -> onPlaceSelected(this, flag, place) }
            weatherLoader?.request(true, true)
        } else {
            getViewModel().refreshData(current)
        }

        getViewModel().loadSavedLocations()

        SingletonRunner.INSTANCE.initialize()

        // Reads the loader's readiness; the elvis fallback gives false when there is no loader.
        val dirty = weatherLoader?.isReady() ?: false
        val event = EventBuilder.create(DelegatingAdsFacade.INSTANCE, XorCipher.decodeToString(byteArrayOf(), byteArrayOf()))
        val bs = ByteArray(1)
        // The event label is decoded from one of two single-byte inputs picked by readiness, so
        // the sent event tells the two states apart.
        val label = if (dirty) {
            bs[0] = 75
            XorCipher.decodeToString(bs, byteArrayOf())
        } else {
            bs[0] = 108
            XorCipher.decodeToString(bs, byteArrayOf())
        }
        event.label(label).send()

        // This first access creates both decorations lazily, then starts their animators.
        getDecorationA().animator().start()
        getDecorationB().animator().start()
    }

    /**
     * Only flag 0 has an effect. It builds a CityItem with an empty id, the place name or "" when
     * that is null, and coordinates as strings, stores it as the location, refreshes data and
     * releases the loader. Any other flag leaves the loader alive until onDestroy.
     */
    private fun onPlaceSelected(activity: FsWeatherDetailActivity, flag: Int, sp: PlaceItem) {
        if (flag == 0) {
            val fa = CityItem(
                "",
                sp.name ?: "",
                sp.latitude.toString(),
                sp.longitude.toString()
            )
            activity.getViewModel().location.value = fa
            activity.getViewModel().refreshData(fa)
            activity.weatherLoader?.release()
        }
    }

    private fun onSearchTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            v.requestFocus()
        }
        return false
    }

    private fun onSearchFocusChanged(n: FsweatherDetailBinding, v: View, hasFocus: Boolean) {
        n.hideKeyboardView.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    /**
     * Type 2 selects the secondary banner container and any other value the primary one; the tag
     * is that view's hashCode as text, so it stays the same for the same view instance.
     */
    fun getAdTag(type: Int): String {
        val v = if (type == 2) getBinding().bannerContainerSecondary else getBinding().bannerContainerPrimary
        return v.hashCode().toString()
    }

    private fun clearSearchText(n: FsweatherDetailBinding, v: View) {
        n.searchField.setText("")
    }

    /**
     * Uses the same mapping as getAdTag: 2 gives the secondary container, everything else the
     * primary.
     */
    fun getContainer(typeId: Int): ViewGroup {
        return if (typeId == 2) getBinding().bannerContainerSecondary else getBinding().bannerContainerPrimary
    }

    override fun getMsgView(): ViewGroup = getContainer(1)
    override fun getEntrance(): String = javaClass.simpleName
    override fun getOwnerLifecycle(): Lifecycle = lifecycle
    override fun getPosition(): String = XorCipher.decodeToString(byteArrayOf(), byteArrayOf())
    override fun getRefreshTime(): Long = super.getRefreshTime()

    /**
     * Every result is handed on to the loader as well, when one exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        weatherLoader?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back does not close the screen directly; finishing happens only inside the callback passed
     * to showInterstitial.
     */
    override fun onBackPressed() {
        showInterstitial(this, XorCipher.decodeToString(byteArrayOf(), byteArrayOf())) {
            finishIfAlive()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        weatherLoader?.release()
    }

    /**
     * The callback may run after the activity is already finishing or destroyed, so finish is
     * called only while it is still alive.
     */
    private fun finishIfAlive() {
        val act = this
        if (!act.isFinishing && !act.isDestroyed) {
            try {
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clearing focus also fires the focus listener, which hides hideKeyboardView.
     */
    fun hideKeyboard() {
        InputMethods.hideSoftInput(getBinding().searchField)
        getBinding().searchField.clearFocus()
    }

    private fun createViewModel(owner: FsWeatherDetailActivity): ForecastViewModel =
        ViewModelProvider(owner).get(ForecastViewModel::class.java)

    fun getViewModel(): ForecastViewModel = viewModel.value
    private fun createPrimaryAdapter(): PrimaryAdapter = PrimaryAdapter()
    fun getPrimaryAdapter(): PrimaryAdapter = primaryAdapter.value
    private fun createHourlyAdapter(): HourlyAdapter = HourlyAdapter()
    fun getHourlyAdapter(): HourlyAdapter = hourlyAdapter.value
    private fun createSecondaryAdapter(): CitySearchAdapter = CitySearchAdapter()
    fun getSecondaryAdapter(): CitySearchAdapter = secondaryAdapter.value
    private fun createTertiaryAdapter(): CitySearchAdapter = CitySearchAdapter()
    fun getTertiaryAdapter(): CitySearchAdapter = tertiaryAdapter.value
    private fun createDecorationA(ctx: FsWeatherDetailActivity): SpacingDecoration = SpacingDecoration(ctx)
    fun getDecorationA(): SpacingDecoration = decorationA.value
    private fun createDecorationB(ctx: FsWeatherDetailActivity): SpacingDecoration = SpacingDecoration(ctx, 2)
    fun getDecorationB(): SpacingDecoration = decorationB.value

    /**
     * Observers are tied to this activity's lifecycle: forecast feeds the header, hourlyItems
     * feeds PrimaryAdapter, dailyItems feeds HourlyAdapter and the strip, message feeds the saved
     * list and alerts feeds the search results.
     */
    fun observeViewModel() {
        getViewModel().forecast.observe(this) { p -> onCurrentPlaceChanged(this, p) }
        getViewModel().hourlyItems.observe(this) { list -> onPrimaryListChanged(this, list) }
        getViewModel().dailyItems.observe(this) { list -> onHourlyListChanged(this, list) }
        getViewModel().message.observe(this) { list -> onSecondaryListChanged(this, list) }
        getViewModel().alerts.observe(this) { list -> onTertiaryListChanged(this, list) }
    }

    private fun onCurrentPlaceChanged(activity: FsWeatherDetailActivity, p: WeatherInfo?) {
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + p
        )
        activity.showPlace(p!!)
    }

    private fun onPrimaryListChanged(activity: FsWeatherDetailActivity, list: List<HourlyItem>?) {
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + list
        )
        activity.getPrimaryAdapter().setItems(list!!)
    }

    private fun onHourlyListChanged(activity: FsWeatherDetailActivity, list: List<DailyItem>?) {
        Logger2.log(
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()),
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + list
        )
        // The same list goes to both the adapter and hourlyStrip, so the strip's content matches
        // the list whose scrolling moves it.
        activity.getHourlyAdapter().setItems(list!!)
        (activity.getBinding()).hourlyStrip.setData(list)
    }

    /**
     * Unlike the other handlers, this one skips a null list instead of passing it on.
     */
    private fun onSecondaryListChanged(activity: FsWeatherDetailActivity, list: List<Any>?) {
        list?.let { activity.getSecondaryAdapter().setItems(it) }
    }

    /**
     * Exactly one city list is shown. For example, with "Pa" in the field the results appear and
     * the saved places hide, and an empty field gives the reverse. Visibility changes only when
     * alerts emits, not on each keystroke.
     */
    private fun onTertiaryListChanged(activity: FsWeatherDetailActivity, list: List<Any>?) {
        activity.getTertiaryAdapter().setItems(list!!)
        (activity.getBinding()).searchResultsList.visibility =
            if (activity.getBinding().searchField.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        (activity.getBinding()).savedPlacesList.visibility =
            if (activity.getBinding().searchField.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Selects the city, hides the keyboard, then writes the city name into the field; that setText
     * also starts a search for the name through the TextWatcher.
     */
    private fun onPlaceChosen(activity: FsWeatherDetailActivity, fa: CityItem) {
        activity.getViewModel().selectCity(fa)
        activity.hideKeyboard()
        activity.getBinding().searchField.setText(fa.cityName)
    }

    fun showPlace(p: WeatherInfo) {
        // Starts an empty coroutine on the lifecycle scope
        this.lifecycleScope.launch { }
        val n = getBinding()
        // Temperature is shown as plain text, and the details line joins humidity and wind speed
        // with decoded separators.
        n.temperatureText.text = "${p.temperature}"
        n.iconView.setImageResource(p.iconRes)
        n.detailsText.text = XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + p.humidity +
            XorCipher.decodeToString(byteArrayOf(), byteArrayOf()) + p.windSpeed + ""
    }

    companion object {
        /** Opens the weather screen, on the given city when there is one (ForecastViewModel.loadFromIntent reads it). */
        @JvmStatic
        fun start(context: Context, city: CityItem?) {
            val intent = Intent(context, FsWeatherDetailActivity::class.java)
            // The city extra is added only when a city is given, so loadFromIntent finds none
            // otherwise.
            if (city != null) intent.putExtra(XorCipher.decodeToString(byteArrayOf(), byteArrayOf()), city)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
            // Android.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
