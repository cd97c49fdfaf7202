// Easy: short trips, small rewards.
var weight = 3;
var rewards = [];

function getMinDistance(map) { return 40; }
function getMaxDistance(map) { return 120; }
function getMinRange(map) { return 8; }
function getMaxRange(map) { return 16; }
function getMinStages(map) { return 1; }
function getMaxStages(map) { return 2; }

function onDifficultySelected(map) {}
function onRewardLoaded(reward) { rewards.push(reward); }
function copyToMap(newMap, oldMap) {}

// Three draws by weight, each with a count in [min, max].
function generateRewards(map, chest, player) {
    var random = chest.func_145831_w().field_73012_v;
    var total = 0;
    rewards.forEach(function(r) { total += r.getWeight(); });
    for (var slot = 0; slot < 3 && total > 0; slot++) {
        var pick = random.nextFloat() * total;
        var i = 0;
        while ((pick -= rewards[i].getWeight()) >= 0 && i < rewards.length - 1) i++;
        var stack = rewards[i].getItemStack().func_77946_l();
        stack.field_77994_a = rewards[i].getMin() + random.nextInt(rewards[i].getMax() - rewards[i].getMin() + 1);
        chest.func_70299_a(slot, stack);
    }
}
