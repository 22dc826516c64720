package unnamed

import com.zenveria.app.global.R
import kotlin.coroutines.Continuation

// The automation page's row parts (AutomationItemsBuilder): a rule row's trailing menu is a choice
// (the settings rows' FlowPair) of "manual only", "run automatically" and "delete"; an empty page's
// row has no action.

typealias TrailingMenu = FlowPair

typealias NoTrailing = NoAction

/** The empty page's hint (kind 1). */
class SettingsAction(val builder: AutomationItemsBuilder, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? = builder.resolver.getString(R.string.automation_settings_empty_hint)
}

/** A rule row's blocks: kind 1 its summary ([text], the page's host and path); kind 2 its menu, the rule's trigger selected. */
class RuleAction private constructor(val text: String?, val builder: AutomationItemsBuilder, val rule: Macro, val options: List<Int>?, val kind: Byte) :
    suspend () -> Any? {
    constructor(text: String, builder: AutomationItemsBuilder, rule: Macro, completion: Continuation<*>?, kind: Int) :
        this(text, builder, rule, null, kind.toByte())

    constructor(rule: Macro, options: List<Int>, builder: AutomationItemsBuilder, completion: Continuation<*>?, kind: Int) :
        this(null, builder, rule, options, kind.toByte())

    override suspend fun invoke(): Any? = if (kind.toInt() == 1) text else
        ChoiceListModel(rule.title, options!!.map { ListItem(builder.resolver.getString(it)) }, if (rule.autoRun) 1 else 0)
}

/** Stores the menu's pick for the rule (kind 2): 0 manual only, 1 run automatically, 2 delete. */
class RuleMenuAction(val builder: AutomationItemsBuilder, val rule: Macro, completion: Continuation<*>?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(index: Any?): Any? {
        val picked = (index as Number).toInt()
        val rules = builder.ruleSource.getAll()
        builder.ruleSource.save(if (picked == 2) rules.filter { it.id != rule.id }
            else rules.map { if (it.id == rule.id) it.copy(autoRun = picked == 1) else it })
        return Unit
    }
}
