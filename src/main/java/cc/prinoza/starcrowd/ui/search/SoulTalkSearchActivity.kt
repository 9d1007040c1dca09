/*
 * A search screen whose header text field feeds a query-entry fragment and a result fragment that
 * is created on the first search. Text edits go through a 200 ms debounced coroutine into
 * performSearch, while the keyboard search action skips the delay. performSearch posts the trimmed
 * query to either the keywords or the message LiveData of the shared ViewModel, chosen by
 * suggestionEnabled, and then shows the result fragment. The fragments call back into the public
 * methods to set the text, record the search method, toggle suggestions and report result state.
 * In onCreate, initViewModel must run before addSearchFragment so that fromSource is read before
 * the fragment is built.
 */
package cc.prinoza.starcrowd.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import cc.prinoza.starcrowd.R
import cc.prinoza.starcrowd.statistics.CommonStatistics
import cc.prinoza.starcrowd.statistics.NewCustomStatistics
import cc.prinoza.starcrowd.ui.chat.util.KeyboardUtils
import cc.prinoza.starcrowd.utils.ActivityUtils
import cc.prinoza.starcrowd.utils.LocalLanguageHelper

import app.auth.LoginLiveData
import app.auth.UserSession
import app.ui.binding.SwapPageBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

import util.ActivityHelper

import display.DensityUtils

/**
 * 主要功能：灵魂对话搜索Activity，提供搜索相关的界面和功能
 * 输入参数：[savedInstanceState]-保存的状态、[from]-来源标识
 * 返回值：无
 */
class SoulTalkSearchActivity : AppCompatActivity() {
  
	/**
	 * Records how the latest search was started. getSearchMethodCode maps each value to a string
	 * code.
	 */
	enum class SearchMethod { RECENT_SEARCH, INPUT_SEARCH, SUG_SEARCH, ACTION_SEARCH }

  private var binding: SwapPageBinding? = null
  private var fromSource: Int = -1
  /**
   * Read from the "recommend" extra with a default of "0". createIntent never sets that extra, so
   * it stays "0" on that path; it is used only in the entry statistics event.
   */
  private var recommendCode = "0"
  private var viewModel: SoulTalkSearchViewModel? = null
	private var searchFragment: SoulTalkSearchFragment? = null
	private var resultFragment: SoulTalkSearchResultFragment? = null

	private var searchJob: Job? = null
	/**
	 * Set back to 200 after each debounced search runs.
	 */
	private var searchDelay: Long = 200L
	/**
	 * Chooses which LiveData performSearch posts to. It is re-read from UserSession after every
	 * search, so setting it to false affects only the next search.
	 */
	private var suggestionEnabled = false
  private var searchMethod: SearchMethod = SearchMethod.INPUT_SEARCH

  @SuppressLint("CommitTransaction")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = SwapPageBinding.inflate(layoutInflater)
    setContentView(binding?.root)

    handleSystemBar()
    setupBackButton()
    initViewModel()
    addSearchFragment(savedInstanceState)
		startEntryAnimation()
  }

  override fun onDestroy() {
    // Unregisters before super.onDestroy so the registered callback stops referring to this
    // activity.
    ActivityUtils.unregisterKeyboardListener(this)
    super.onDestroy()
  }

  // 添加Fragment方法
  fun addResultFragment(fragment: Fragment) {
    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(R.id.search_result_fragment_container, fragment)
    // commitNow applies the change synchronously, so the fragment is attached before the caller
    // continues; AllowingStateLoss lets the commit run even after state has been saved.
    transaction.commitNowAllowingStateLoss()
  }

  private fun addSearchFragment(savedInstanceState: Bundle?) {
		if (savedInstanceState == null) {
			val fragment = SoulTalkSearchFragment.newInstance(fromSource)
			searchFragment = fragment
			supportFragmentManager.beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.commitNowAllowingStateLoss()
    } else {
			// After recreation the FragmentManager has already restored the fragment, so it is
			// looked up rather than added a second time. The cast yields null if the container
			// holds another type, and every later use is null-safe.
			searchFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SoulTalkSearchFragment
    }
  }

  private fun handleSystemBar() {
    ActivityHelper.initStatusBar(this)
    ActivityHelper.setStatusBarColor(
      this,
      ContextCompat.getColor(this, R.color.background_color_white)
    )
    window.navigationBarColor = ContextCompat.getColor(this, R.color.background_color_white)
  }

  private fun initViewModel() {
    readIntentExtras(intent)
		setupListeners()
		observeLanguageChange()
		registerKeyboardListener()
		suggestionEnabled = UserSession.isSearchSugAllowed()

    viewModel = ViewModelProvider(this)[SoulTalkSearchViewModel::class.java]
    viewModel?.restoreLegacyHistory()
  }

  private fun readIntentExtras(intent: Intent?) {
    fromSource = intent?.getIntExtra("from", -1) ?: -1
    recommendCode = intent?.getStringExtra("recommend") ?: "0"
  }

  private fun setupListeners() {
		showKeyboard()

		binding?.headerLayout?.inputText?.let {
			it.requestFocus()
			it.setOnEditorActionListener { textView, actionId, _ ->
				if (actionId == 3) {
					val querySearch = textView.text.toString().trim()
					if (querySearch.isNotEmpty()) {
						// With suggestions off, performSearch posts to getMessage. Cancelling the
						// pending debounced job stops it from posting the same text again after
						// this search.
						suggestionEnabled = false
						hideKeyboard()
						searchJob?.cancel()
						setSearchMethod(SearchMethod.ACTION_SEARCH)
						performSearch(querySearch)
						saveRecentQuery(querySearch)
					}
					true
				} else false
			}
			it.addTextChangedListener(queryWatcher)
		}

		binding?.headerLayout?.clearButton?.setOnClickListener {
			hideKeyboard()
      clearSearch()
    }
  }

	private fun startEntryAnimation() {
		CommonStatistics.HG1_001.send("searchpath", fromSource.toString(), "Recommend", recommendCode)
		val animation = TranslateAnimation(DensityUtils.dpToPx(50f).toFloat(), 0f, 0f, 0f).apply {
			duration = 200L
		}
		binding?.headerLayout?.root?.startAnimation(animation)
    NewCustomStatistics.I8L_001.send()
  }

  fun saveRecentQuery(query: String) {
		@Suppress("UNCHECKED_CAST")
		val history = (viewModel?.getRecentSearches()?.value as MutableList<String>?) ?: mutableListOf()
    history.remove(query)
    history.add(0, query)
    viewModel?.getRecentSearches()?.postValue(history)
    viewModel?.saveRecentHistory()
  }

  /**
   * 主要功能：清除输入框焦点并隐藏键盘
   * 输入参数：无
   * 返回值：无
   */
  fun hideKeyboard() {
    binding?.headerLayout?.inputText?.clearFocus()
    KeyboardUtils.hideKeyboard(this, binding?.headerLayout?.inputText)
  }

  /**
   * 主要功能：显示键盘并获取焦点
   * 输入参数：无
   * 返回值：无
   */
  fun showKeyboard() {
    binding?.headerLayout?.inputText?.requestFocus()
    KeyboardUtils.showKeyboard(this, binding?.headerLayout?.inputText)
  }

  /**
   * 主要功能：监听键盘显示和隐藏状态
   * 输入参数：无
   * 返回值：无
   */
  private fun registerKeyboardListener() {
    // The callback's integer is treated as "keyboard shown" when it is positive.
    ActivityUtils.registerKeyboardListener(this) { isKeyboardVisible ->
      searchFragment?.notifyContentFragment(isKeyboardVisible > 0)
    }
  }

	private fun observeLanguageChange() {
		// Runs on every login-state emission. It reapplies the language and hint text, then waits
		// 300 ms before updating the fragment texts. If results are visible, it re-runs the
		// current text as a message search.
		LoginLiveData.loggedInState.observe(this) { _ ->
			LocalLanguageHelper.setAppLanguage(this, LocalLanguageHelper.getMotherLanguageName())
			binding?.headerLayout?.inputText?.hint = getString(R.string.chat_with_anyone_hint)
			binding?.root?.postDelayed({
				searchFragment?.updateTexts()
				resultFragment?.takeIf { it.isVisible }?.let {
					setSuggestionEnabled(false)
					performSearch(binding?.headerLayout?.inputText?.text?.toString().orEmpty())
				}
			}, 300)
		}
	}

	private fun setupBackButton() {
		binding?.headerLayout?.closeIcon?.setOnClickListener {
			hideKeyboard()
			finish()
		}
	}

	/**
	 * Text set via setQueryText between removeQueryWatcher and addQueryWatcher changes the field
	 * without starting a debounced search.
	 */
	fun addQueryWatcher() {
		binding?.headerLayout?.inputText?.addTextChangedListener(queryWatcher)
	}

	fun removeQueryWatcher() {
		binding?.headerLayout?.inputText?.removeTextChangedListener(queryWatcher)
	}

	private val queryWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// Every edit counts as INPUT_SEARCH, including text set programmatically while the
			// watcher is attached.
			setSearchMethod(SearchMethod.INPUT_SEARCH)
			triggerDebouncedSearch(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
  }

	private fun clearSearch() {
		binding?.headerLayout?.inputText?.text?.clear()
		binding?.headerLayout?.clearButton?.visibility = View.GONE
		// Posting null to both LiveData values resets the keyword and message queries.
		viewModel?.getKeyWords()?.postValue(null)
		viewModel?.getMessage()?.postValue(null)
		hideResultFragment()
    searchFragment?.refreshEmptyState()
  }

	private fun performSearch(inputCont: String) {
		// Blank input returns before suggestionEnabled is re-read, so a false set by a caller
		// stays in effect.
		if (inputCont.isBlank()) return
		val query = inputCont.trim()
		if (suggestionEnabled) {
			viewModel?.getKeyWords()?.postValue(query)
		} else {
			viewModel?.getMessage()?.postValue(query)
		}
		suggestionEnabled = UserSession.isSearchSugAllowed()
		showResultFragment()
  }

	private fun showResultFragment() {
		// Created lazily on the first search. After that it is only shown again if it is hidden.
		if (resultFragment == null) {
			resultFragment = SoulTalkSearchResultFragment.createInstance(fromSource).also {
				addResultFragment(it)
			}
		} else if (resultFragment?.isHidden == true) {
			showFragment(resultFragment!!)
		}
  }

	fun hideResultFragment() {
		resultFragment?.let { fragment ->
			if (!fragment.isHidden && fragment.isAdded) {
				hideFragment(fragment)
				fragment.clearResults()
			}
    }
  }

	fun setQueryText(text: String) {
		binding?.headerLayout?.inputText?.setText(text)
		// Places the cursor after the last character.
		binding?.headerLayout?.inputText?.setSelection(text.length)
	}

	fun notifySearchFragment(hasResults: Boolean) {
		searchFragment?.showResultState(hasResults)
	}

	fun setSuggestionEnabled(enabled: Boolean) {
		suggestionEnabled = enabled
	}

	fun setSearchMethod(method: SearchMethod) {
		searchMethod = method
	}

	/**
	 * For example, a keyboard search sets ACTION_SEARCH, and this then returns "1".
	 */
	fun getSearchMethodCode(): String = when (searchMethod) {
		SearchMethod.RECENT_SEARCH -> "3"
		SearchMethod.INPUT_SEARCH -> "0"
		SearchMethod.SUG_SEARCH -> "2"
		SearchMethod.ACTION_SEARCH -> "1"
	}

	fun hideFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction().apply {
			hide(fragment)
			commitNowAllowingStateLoss()
		}
	}

	fun showFragment(fragment: Fragment) {
		supportFragmentManager.beginTransaction().apply {
			show(fragment)
			commitNowAllowingStateLoss()
		}
	}

  /**
   * 主要功能：延迟触发搜索
   * 输入参数：[query]-查询字符串
   * 返回值：无
   */
  fun triggerDebouncedSearch(query: String?) {
    // The clear button is visible whenever there is any text, including a single character.
    binding?.headerLayout?.clearButton?.visibility = if (query.isNullOrEmpty()) View.GONE else View.VISIBLE
    // Empty or one-character text starts no search and cancels any pending job.
    if (query.isNullOrEmpty() || query.length <= 1) {
      searchJob?.cancel()
      return
    }

    // Every call launches a new job and cancels the previous one. Typing "ab" and then "abc"
    // within 200 ms cancels the first job during its delay, so only "abc" is searched.
    // lifecycleScope also cancels a pending job when the activity is destroyed.
    val job = lifecycleScope.launch {
        try {
          delay(searchDelay)
          //等待 delay 之后，coroutineScope 协程作用域是否还没被手动取消，通过 isActive 判断，它返回 true表示仍然活跃
          if (isActive) {
						searchDelay = 200L
            performSearch(query.trim())
          }
        } catch (e: CancellationException) {
        }
      }

    searchJob?.cancel()
    searchJob = job
  }

  companion object {
    /**
     * Returns null for a null context. Only the "from" extra is set, so fromSource falls back to
     * -1 only when the intent comes from elsewhere.
     */
    fun createIntent(context: Context?, from: Int): Intent? {
      context ?: return null
      return Intent(context, SoulTalkSearchActivity::class.java).apply {
        putExtra("from", from)
      }
		}
	}
}
