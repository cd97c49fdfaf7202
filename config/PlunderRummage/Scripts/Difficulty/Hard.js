// Hard: long trips over several stages, more rewards; luck makes a reward likelier.
var weight = 1;
var rewards = [];

function getMinDistance(map) { return 150; }
function getMaxDistance(map) { return 400; }
function getMinRange(map) { return 16; }
function getMaxRange(map) { return 32; }
function getMinStages(map) { return 2; }
function getMaxStages(map) { return 4; }

function onDifficultySelected(map) {}
function onRewardLoaded(reward) { rewards.push(reward); }
function copyToMap(newMap, oldMap) {}

function chance(reward) { return reward.getWeight() + reward.getLuck(); }

// Five draws by weight and luck, each with a count in [min, max].
function generateRewards(map, chest, player) {
    var random = chest.func_145831_w().field_73012_v;
    var total = 0;
    rewards.forEach(function(r) { total += chance(r); });
    for (var slot = 0; slot < 5 && total > 0; slot++) {
        var pick = random.nextFloat() * total;
        var i = 0;
        while ((pick -= chance(rewards[i])) >= 0 && i < rewards.length - 1) i++;
        var stack = rewards[i].getItemStack().func_77946_l();
        stack.field_77994_a = rewards[i].getMin() + random.nextInt(rewards[i].getMax() - rewards[i].getMin() + 1);
        chest.func_70299_a(slot, stack);
    }
}
